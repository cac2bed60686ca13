-- The data file Database opens (R.raw.compass_analysis): the build turns this text into compass_analysis.db.
-- Every name below is a string or drawable resource of the app.
CREATE TABLE record (id INTEGER PRIMARY KEY AUTOINCREMENT, degree TEXT, SaveWan INTEGER, HomeName TEXT, job TEXT,
  mGender INTEGER, mYear INTEGER, mMonth INTEGER, mDay INTEGER, mReminder INTEGER, formatedDate TEXT, jobchoice INTEGER);

-- One row a job (jobs_list position): its title, text, totals and star texts, in the order Analysis.changejob reads.
CREATE TABLE jobchoice (id INTEGER PRIMARY KEY, title TEXT, text TEXT, total_one TEXT, total_two TEXT, total_three TEXT, total_four TEXT, waterleaf TEXT, mindle TEXT, fu_wei TEXT, fu_wei_en TEXT, fu_wei_ws TEXT, jue_ming TEXT, jue_ming_door TEXT, jue_ming_en TEXT, jue_ming_ws TEXT, wuo_hai TEXT, wuo_hai_door TEXT, wuo_hai_en TEXT, wuo_hai_ws TEXT, yan_nian TEXT, yan_nian_door TEXT, yan_nian_en TEXT, yan_nian_ws TEXT, sheng_qi TEXT, sheng_qi_door_en TEXT, sheng_qi_door_ws TEXT, tian_yi TEXT, tian_yi_en TEXT, tian_yi_ws TEXT, wu_gui_one TEXT, wu_gui_two TEXT, wu_gui_three TEXT, wu_gui_four TEXT, wu_gui_five TEXT, wu_gui_six TEXT, wu_gui_seven TEXT, wu_gui_eight TEXT, liu_sha_one TEXT, liu_sha_two TEXT, liu_sha_three TEXT, liu_sha_four TEXT, liu_sha_five TEXT, liu_sha_six TEXT, liu_sha_seven TEXT, liu_sha_eight TEXT);
INSERT INTO jobchoice VALUES (0, 'job0_title', 'job0_text', 'job0_total_one', 'job0_total_two', 'job0_total_three', 'job0_total_four', 'job0_waterleaf', 'job0_mindle', 'job0_fu_wei', 'job0_fu_wei_en', 'job0_fu_wei_ws', 'job0_jue_ming', 'job0_jue_ming_door', 'job0_jue_ming_en', 'job0_jue_ming_ws', 'job0_wuo_hai', 'job0_wuo_hai_door', 'job0_wuo_hai_en', 'job0_wuo_hai_ws', 'job0_yan_nian', 'job0_yan_nian_door', 'job0_yan_nian_en', 'job0_yan_nian_ws', 'job0_sheng_qi', 'job0_sheng_qi_door_en', 'job0_sheng_qi_door_ws', 'job0_tian_yi', 'job0_tian_yi_en', 'job0_tian_yi_ws', 'job0_wu_gui_one', 'job0_wu_gui_two', 'job0_wu_gui_three', 'job0_wu_gui_four', 'job0_wu_gui_five', 'job0_wu_gui_six', 'job0_wu_gui_seven', 'job0_wu_gui_eight', 'job0_liu_sha_one', 'job0_liu_sha_two', 'job0_liu_sha_three', 'job0_liu_sha_four', 'job0_liu_sha_five', 'job0_liu_sha_six', 'job0_liu_sha_seven', 'job0_liu_sha_eight');
INSERT INTO jobchoice VALUES (1, 'job1_title', 'job1_text', 'job1_total_one', 'job1_total_two', 'job1_total_three', 'job1_total_four', 'job1_waterleaf', 'job1_mindle', 'job1_fu_wei', 'job1_fu_wei_en', 'job1_fu_wei_ws', 'job1_jue_ming', 'job1_jue_ming_door', 'job1_jue_ming_en', 'job1_jue_ming_ws', 'job1_wuo_hai', 'job1_wuo_hai_door', 'job1_wuo_hai_en', 'job1_wuo_hai_ws', 'job1_yan_nian', 'job1_yan_nian_door', 'job1_yan_nian_en', 'job1_yan_nian_ws', 'job1_sheng_qi', 'job1_sheng_qi_door_en', 'job1_sheng_qi_door_ws', 'job1_tian_yi', 'job1_tian_yi_en', 'job1_tian_yi_ws', 'job1_wu_gui_one', 'job1_wu_gui_two', 'job1_wu_gui_three', 'job1_wu_gui_four', 'job1_wu_gui_five', 'job1_wu_gui_six', 'job1_wu_gui_seven', 'job1_wu_gui_eight', 'job1_liu_sha_one', 'job1_liu_sha_two', 'job1_liu_sha_three', 'job1_liu_sha_four', 'job1_liu_sha_five', 'job1_liu_sha_six', 'job1_liu_sha_seven', 'job1_liu_sha_eight');
INSERT INTO jobchoice VALUES (2, 'job2_title', 'job2_text', 'job2_total_one', 'job2_total_two', 'job2_total_three', 'job2_total_four', 'job2_waterleaf', 'job2_mindle', 'job2_fu_wei', 'job2_fu_wei_en', 'job2_fu_wei_ws', 'job2_jue_ming', 'job2_jue_ming_door', 'job2_jue_ming_en', 'job2_jue_ming_ws', 'job2_wuo_hai', 'job2_wuo_hai_door', 'job2_wuo_hai_en', 'job2_wuo_hai_ws', 'job2_yan_nian', 'job2_yan_nian_door', 'job2_yan_nian_en', 'job2_yan_nian_ws', 'job2_sheng_qi', 'job2_sheng_qi_door_en', 'job2_sheng_qi_door_ws', 'job2_tian_yi', 'job2_tian_yi_en', 'job2_tian_yi_ws', 'job2_wu_gui_one', 'job2_wu_gui_two', 'job2_wu_gui_three', 'job2_wu_gui_four', 'job2_wu_gui_five', 'job2_wu_gui_six', 'job2_wu_gui_seven', 'job2_wu_gui_eight', 'job2_liu_sha_one', 'job2_liu_sha_two', 'job2_liu_sha_three', 'job2_liu_sha_four', 'job2_liu_sha_five', 'job2_liu_sha_six', 'job2_liu_sha_seven', 'job2_liu_sha_eight');
INSERT INTO jobchoice VALUES (3, 'job3_title', 'job3_text', 'job3_total_one', 'job3_total_two', 'job3_total_three', 'job3_total_four', 'job3_waterleaf', 'job3_mindle', 'job3_fu_wei', 'job3_fu_wei_en', 'job3_fu_wei_ws', 'job3_jue_ming', 'job3_jue_ming_door', 'job3_jue_ming_en', 'job3_jue_ming_ws', 'job3_wuo_hai', 'job3_wuo_hai_door', 'job3_wuo_hai_en', 'job3_wuo_hai_ws', 'job3_yan_nian', 'job3_yan_nian_door', 'job3_yan_nian_en', 'job3_yan_nian_ws', 'job3_sheng_qi', 'job3_sheng_qi_door_en', 'job3_sheng_qi_door_ws', 'job3_tian_yi', 'job3_tian_yi_en', 'job3_tian_yi_ws', 'job3_wu_gui_one', 'job3_wu_gui_two', 'job3_wu_gui_three', 'job3_wu_gui_four', 'job3_wu_gui_five', 'job3_wu_gui_six', 'job3_wu_gui_seven', 'job3_wu_gui_eight', 'job3_liu_sha_one', 'job3_liu_sha_two', 'job3_liu_sha_three', 'job3_liu_sha_four', 'job3_liu_sha_five', 'job3_liu_sha_six', 'job3_liu_sha_seven', 'job3_liu_sha_eight');

-- One row a door-angle sector: its trigram, the sitting/facing text and the house text.
CREATE TABLE job_nature (id INTEGER PRIMARY KEY, gua TEXT, face TEXT, sit TEXT, sitface TEXT, house TEXT);
-- Row 0 is what an angle exactly on a sector or band edge reads (its ids stay 0): measure again.
INSERT INTO job_nature VALUES (0, 'sector_edge', 'sector_edge', 'sector_edge', 'sector_edge', 'sector_edge');
INSERT INTO job_nature VALUES (1, '離', 'N', 'S', 'sector_sitface1', 'sector_house1');
INSERT INTO job_nature VALUES (2, '坤', 'NE', 'SW', 'sector_sitface2', 'sector_house2');
INSERT INTO job_nature VALUES (3, '兌', 'E', 'W', 'sector_sitface3', 'sector_house3');
INSERT INTO job_nature VALUES (4, '乾', 'SE', 'NW', 'sector_sitface4', 'sector_house4');
INSERT INTO job_nature VALUES (5, '坎', 'S', 'N', 'sector_sitface5', 'sector_house5');
INSERT INTO job_nature VALUES (6, '艮', 'SW', 'NE', 'sector_sitface6', 'sector_house6');
INSERT INTO job_nature VALUES (7, '震', 'W', 'E', 'sector_sitface7', 'sector_house7');
INSERT INTO job_nature VALUES (8, '巽', 'NW', 'SE', 'sector_sitface8', 'sector_house8');

-- One row a 15° band (sector × 10 + third) and house period (house_array position): the band text, the period text,
-- the star chart and which total-analysis text (1-4) the total dialog shows.
CREATE TABLE job_nature_wan (id INTEGER, id2 INTEGER, sector INTEGER, third INTEGER, band TEXT, period TEXT, chart TEXT,
  total INTEGER, PRIMARY KEY (id, id2));
-- Id 0, a band edge, in each period: the same measure-again text (job_nature row 0).
INSERT INTO job_nature_wan VALUES (0, 0, 0, 0, 'sector_edge', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (0, 1, 0, 0, 'sector_edge', 'sixwan', 'star_six', 1);
INSERT INTO job_nature_wan VALUES (0, 2, 0, 0, 'sector_edge', 'sevenwan', 'star_seven', 1);
INSERT INTO job_nature_wan VALUES (0, 3, 0, 0, 'sector_edge', 'eightwan', 'star_eight', 1);
INSERT INTO job_nature_wan VALUES (0, 4, 0, 0, 'sector_edge', 'ninewan', 'star_nine', 1);
INSERT INTO job_nature_wan VALUES (11, 0, 1, 1, 'sitSfaceNoneup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (11, 1, 1, 1, 'sitSfaceNoneup', 'sixwan', 'star_six', 3);
INSERT INTO job_nature_wan VALUES (11, 2, 1, 1, 'sitSfaceNoneup', 'sevenwan', 'star_seven', 2);
INSERT INTO job_nature_wan VALUES (11, 3, 1, 1, 'sitSfaceNoneup', 'eightwan', 'star_eight', 3);
INSERT INTO job_nature_wan VALUES (11, 4, 1, 1, 'sitSfaceNoneup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (12, 0, 1, 2, 'sitSfaceNtwoup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (12, 1, 1, 2, 'sitSfaceNtwoup', 'sixwan', 'star_six', 2);
INSERT INTO job_nature_wan VALUES (12, 2, 1, 2, 'sitSfaceNtwoup', 'sevenwan', 'star_seven', 3);
INSERT INTO job_nature_wan VALUES (12, 3, 1, 2, 'sitSfaceNtwoup', 'eightwan', 'star_eight', 2);
INSERT INTO job_nature_wan VALUES (12, 4, 1, 2, 'sitSfaceNtwoup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (13, 0, 1, 3, 'sitSfaceNthreeup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (13, 1, 1, 3, 'sitSfaceNthreeup', 'sixwan', 'star_six', 2);
INSERT INTO job_nature_wan VALUES (13, 2, 1, 3, 'sitSfaceNthreeup', 'sevenwan', 'star_seven', 3);
INSERT INTO job_nature_wan VALUES (13, 3, 1, 3, 'sitSfaceNthreeup', 'eightwan', 'star_eight', 2);
INSERT INTO job_nature_wan VALUES (13, 4, 1, 3, 'sitSfaceNthreeup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (21, 0, 2, 1, 'sitWSfaceENoneup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (21, 1, 2, 1, 'sitWSfaceENoneup', 'sixwan', 'star_six', 4);
INSERT INTO job_nature_wan VALUES (21, 2, 2, 1, 'sitWSfaceENoneup', 'sevenwan', 'star_seven', 2);
INSERT INTO job_nature_wan VALUES (21, 3, 2, 1, 'sitWSfaceENoneup', 'eightwan', 'star_eight', 1);
INSERT INTO job_nature_wan VALUES (21, 4, 2, 1, 'sitWSfaceENoneup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (22, 0, 2, 2, 'sitWSfaceENtwoup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (22, 1, 2, 2, 'sitWSfaceENtwoup', 'sixwan', 'star_six', 1);
INSERT INTO job_nature_wan VALUES (22, 2, 2, 2, 'sitWSfaceENtwoup', 'sevenwan', 'star_seven', 3);
INSERT INTO job_nature_wan VALUES (22, 3, 2, 2, 'sitWSfaceENtwoup', 'eightwan', 'star_eight', 4);
INSERT INTO job_nature_wan VALUES (22, 4, 2, 2, 'sitWSfaceENtwoup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (23, 0, 2, 3, 'sitWSfaceENthreeup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (23, 1, 2, 3, 'sitWSfaceENthreeup', 'sixwan', 'star_six', 1);
INSERT INTO job_nature_wan VALUES (23, 2, 2, 3, 'sitWSfaceENthreeup', 'sevenwan', 'star_seven', 3);
INSERT INTO job_nature_wan VALUES (23, 3, 2, 3, 'sitWSfaceENthreeup', 'eightwan', 'star_eight', 4);
INSERT INTO job_nature_wan VALUES (23, 4, 2, 3, 'sitWSfaceENthreeup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (31, 0, 3, 1, 'sitWfaceEoneup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (31, 1, 3, 1, 'sitWfaceEoneup', 'sixwan', 'star_six', 1);
INSERT INTO job_nature_wan VALUES (31, 2, 3, 1, 'sitWfaceEoneup', 'sevenwan', 'star_seven', 4);
INSERT INTO job_nature_wan VALUES (31, 3, 3, 1, 'sitWfaceEoneup', 'eightwan', 'star_eight', 3);
INSERT INTO job_nature_wan VALUES (31, 4, 3, 1, 'sitWfaceEoneup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (32, 0, 3, 2, 'sitWfaceEtwoup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (32, 1, 3, 2, 'sitWfaceEtwoup', 'sixwan', 'star_six', 4);
INSERT INTO job_nature_wan VALUES (32, 2, 3, 2, 'sitWfaceEtwoup', 'sevenwan', 'star_seven', 1);
INSERT INTO job_nature_wan VALUES (32, 3, 3, 2, 'sitWfaceEtwoup', 'eightwan', 'star_eight', 2);
INSERT INTO job_nature_wan VALUES (32, 4, 3, 2, 'sitWfaceEtwoup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (33, 0, 3, 3, 'sitWfaceEthreeup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (33, 1, 3, 3, 'sitWfaceEthreeup', 'sixwan', 'star_six', 4);
INSERT INTO job_nature_wan VALUES (33, 2, 3, 3, 'sitWfaceEthreeup', 'sevenwan', 'star_seven', 1);
INSERT INTO job_nature_wan VALUES (33, 3, 3, 3, 'sitWfaceEthreeup', 'eightwan', 'star_eight', 2);
INSERT INTO job_nature_wan VALUES (33, 4, 3, 3, 'sitWfaceEthreeup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (41, 0, 4, 1, 'sitWNfaceESoneup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (41, 1, 4, 1, 'sitWNfaceESoneup', 'sixwan', 'star_six', 3);
INSERT INTO job_nature_wan VALUES (41, 2, 4, 1, 'sitWNfaceESoneup', 'sevenwan', 'star_seven', 1);
INSERT INTO job_nature_wan VALUES (41, 3, 4, 1, 'sitWNfaceESoneup', 'eightwan', 'star_eight', 4);
INSERT INTO job_nature_wan VALUES (41, 4, 4, 1, 'sitWNfaceESoneup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (42, 0, 4, 2, 'sitWNfaceEStwoup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (42, 1, 4, 2, 'sitWNfaceEStwoup', 'sixwan', 'star_six', 2);
INSERT INTO job_nature_wan VALUES (42, 2, 4, 2, 'sitWNfaceEStwoup', 'sevenwan', 'star_seven', 4);
INSERT INTO job_nature_wan VALUES (42, 3, 4, 2, 'sitWNfaceEStwoup', 'eightwan', 'star_eight', 1);
INSERT INTO job_nature_wan VALUES (42, 4, 4, 2, 'sitWNfaceEStwoup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (43, 0, 4, 3, 'sitWNfaceESthreeup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (43, 1, 4, 3, 'sitWNfaceESthreeup', 'sixwan', 'star_six', 2);
INSERT INTO job_nature_wan VALUES (43, 2, 4, 3, 'sitWNfaceESthreeup', 'sevenwan', 'star_seven', 4);
INSERT INTO job_nature_wan VALUES (43, 3, 4, 3, 'sitWNfaceESthreeup', 'eightwan', 'star_eight', 1);
INSERT INTO job_nature_wan VALUES (43, 4, 4, 3, 'sitWNfaceESthreeup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (51, 0, 5, 1, 'sitNfaceSoneup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (51, 1, 5, 1, 'sitNfaceSoneup', 'sixwan', 'star_six', 2);
INSERT INTO job_nature_wan VALUES (51, 2, 5, 1, 'sitNfaceSoneup', 'sevenwan', 'star_seven', 3);
INSERT INTO job_nature_wan VALUES (51, 3, 5, 1, 'sitNfaceSoneup', 'eightwan', 'star_eight', 2);
INSERT INTO job_nature_wan VALUES (51, 4, 5, 1, 'sitNfaceSoneup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (52, 0, 5, 2, 'sitNfaceStwoup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (52, 1, 5, 2, 'sitNfaceStwoup', 'sixwan', 'star_six', 3);
INSERT INTO job_nature_wan VALUES (52, 2, 5, 2, 'sitNfaceStwoup', 'sevenwan', 'star_seven', 2);
INSERT INTO job_nature_wan VALUES (52, 3, 5, 2, 'sitNfaceStwoup', 'eightwan', 'star_eight', 3);
INSERT INTO job_nature_wan VALUES (52, 4, 5, 2, 'sitNfaceStwoup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (53, 0, 5, 3, 'sitNfaceSthreeup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (53, 1, 5, 3, 'sitNfaceSthreeup', 'sixwan', 'star_six', 3);
INSERT INTO job_nature_wan VALUES (53, 2, 5, 3, 'sitNfaceSthreeup', 'sevenwan', 'star_seven', 2);
INSERT INTO job_nature_wan VALUES (53, 3, 5, 3, 'sitNfaceSthreeup', 'eightwan', 'star_eight', 3);
INSERT INTO job_nature_wan VALUES (53, 4, 5, 3, 'sitNfaceSthreeup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (61, 0, 6, 1, 'sitENfaceWSoneup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (61, 1, 6, 1, 'sitENfaceWSoneup', 'sixwan', 'star_six', 4);
INSERT INTO job_nature_wan VALUES (61, 2, 6, 1, 'sitENfaceWSoneup', 'sevenwan', 'star_seven', 3);
INSERT INTO job_nature_wan VALUES (61, 3, 6, 1, 'sitENfaceWSoneup', 'eightwan', 'star_eight', 1);
INSERT INTO job_nature_wan VALUES (61, 4, 6, 1, 'sitENfaceWSoneup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (62, 0, 6, 2, 'sitENfaceWStwoup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (62, 1, 6, 2, 'sitENfaceWStwoup', 'sixwan', 'star_six', 1);
INSERT INTO job_nature_wan VALUES (62, 2, 6, 2, 'sitENfaceWStwoup', 'sevenwan', 'star_seven', 2);
INSERT INTO job_nature_wan VALUES (62, 3, 6, 2, 'sitENfaceWStwoup', 'eightwan', 'star_eight', 4);
INSERT INTO job_nature_wan VALUES (62, 4, 6, 2, 'sitENfaceWStwoup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (63, 0, 6, 3, 'sitENfaceWSthreeup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (63, 1, 6, 3, 'sitENfaceWSthreeup', 'sixwan', 'star_six', 1);
INSERT INTO job_nature_wan VALUES (63, 2, 6, 3, 'sitENfaceWSthreeup', 'sevenwan', 'star_seven', 2);
INSERT INTO job_nature_wan VALUES (63, 3, 6, 3, 'sitENfaceWSthreeup', 'eightwan', 'star_eight', 4);
INSERT INTO job_nature_wan VALUES (63, 4, 6, 3, 'sitENfaceWSthreeup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (71, 0, 7, 1, 'sitEfaceWoneup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (71, 1, 7, 1, 'sitEfaceWoneup', 'sixwan', 'star_six', 1);
INSERT INTO job_nature_wan VALUES (71, 2, 7, 1, 'sitEfaceWoneup', 'sevenwan', 'star_seven', 4);
INSERT INTO job_nature_wan VALUES (71, 3, 7, 1, 'sitEfaceWoneup', 'eightwan', 'star_eight', 2);
INSERT INTO job_nature_wan VALUES (71, 4, 7, 1, 'sitEfaceWoneup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (72, 0, 7, 2, 'sitEfaceWtwoup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (72, 1, 7, 2, 'sitEfaceWtwoup', 'sixwan', 'star_six', 4);
INSERT INTO job_nature_wan VALUES (72, 2, 7, 2, 'sitEfaceWtwoup', 'sevenwan', 'star_seven', 1);
INSERT INTO job_nature_wan VALUES (72, 3, 7, 2, 'sitEfaceWtwoup', 'eightwan', 'star_eight', 3);
INSERT INTO job_nature_wan VALUES (72, 4, 7, 2, 'sitEfaceWtwoup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (73, 0, 7, 3, 'sitEfaceWthreeup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (73, 1, 7, 3, 'sitEfaceWthreeup', 'sixwan', 'star_six', 4);
INSERT INTO job_nature_wan VALUES (73, 2, 7, 3, 'sitEfaceWthreeup', 'sevenwan', 'star_seven', 1);
INSERT INTO job_nature_wan VALUES (73, 3, 7, 3, 'sitEfaceWthreeup', 'eightwan', 'star_eight', 3);
INSERT INTO job_nature_wan VALUES (73, 4, 7, 3, 'sitEfaceWthreeup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (81, 0, 8, 1, 'sitESfaceWNoneup', 'fivewan', 'star_five', 1);
INSERT INTO job_nature_wan VALUES (81, 1, 8, 1, 'sitESfaceWNoneup', 'sixwan', 'star_six', 2);
INSERT INTO job_nature_wan VALUES (81, 2, 8, 1, 'sitESfaceWNoneup', 'sevenwan', 'star_seven', 1);
INSERT INTO job_nature_wan VALUES (81, 3, 8, 1, 'sitESfaceWNoneup', 'eightwan', 'star_eight', 4);
INSERT INTO job_nature_wan VALUES (81, 4, 8, 1, 'sitESfaceWNoneup', 'ninewan', 'star_nine', 2);
INSERT INTO job_nature_wan VALUES (82, 0, 8, 2, 'sitESfaceWNtwoup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (82, 1, 8, 2, 'sitESfaceWNtwoup', 'sixwan', 'star_six', 3);
INSERT INTO job_nature_wan VALUES (82, 2, 8, 2, 'sitESfaceWNtwoup', 'sevenwan', 'star_seven', 4);
INSERT INTO job_nature_wan VALUES (82, 3, 8, 2, 'sitESfaceWNtwoup', 'eightwan', 'star_eight', 1);
INSERT INTO job_nature_wan VALUES (82, 4, 8, 2, 'sitESfaceWNtwoup', 'ninewan', 'star_nine', 3);
INSERT INTO job_nature_wan VALUES (83, 0, 8, 3, 'sitESfaceWNthreeup', 'fivewan', 'star_five', 4);
INSERT INTO job_nature_wan VALUES (83, 1, 8, 3, 'sitESfaceWNthreeup', 'sixwan', 'star_six', 3);
INSERT INTO job_nature_wan VALUES (83, 2, 8, 3, 'sitESfaceWNthreeup', 'sevenwan', 'star_seven', 4);
INSERT INTO job_nature_wan VALUES (83, 3, 8, 3, 'sitESfaceWNthreeup', 'eightwan', 'star_eight', 1);
INSERT INTO job_nature_wan VALUES (83, 4, 8, 3, 'sitESfaceWNthreeup', 'ninewan', 'star_nine', 3);

-- One row a sector: the grid centre image and the stars of cells 1, 2, 3, 4, 6, 7, 9 (5 is the centre, 8 is fu_wei).
CREATE TABLE ninecheck_text (id INTEGER PRIMARY KEY, gua TEXT, center TEXT, cell1 TEXT, cell2 TEXT, cell3 TEXT, cell4 TEXT,
  cell6 TEXT, cell7 TEXT, cell9 TEXT);
INSERT INTO ninecheck_text VALUES (1, '離', 'ninecheck1', 'jue_ming', 'yan_nian', 'wuo_hai', 'wu_gui', 'sheng_qi', 'liu_sha', 'tian_yi');
INSERT INTO ninecheck_text VALUES (2, '坤', 'ninecheck2', 'jue_ming', 'sheng_qi', 'wuo_hai', 'yan_nian', 'wu_gui', 'tian_yi', 'liu_sha');
INSERT INTO ninecheck_text VALUES (3, '兌', 'ninecheck3', 'yan_nian', 'jue_ming', 'liu_sha', 'wuo_hai', 'wu_gui', 'sheng_qi', 'tian_yi');
INSERT INTO ninecheck_text VALUES (4, '乾', 'ninecheck4', 'wu_gui', 'wuo_hai', 'jue_ming', 'tian_yi', 'yan_nian', 'liu_sha', 'sheng_qi');
INSERT INTO ninecheck_text VALUES (5, '坎', 'ninecheck5', 'sheng_qi', 'yan_nian', 'jue_ming', 'tian_yi', 'wuo_hai', 'wu_gui', 'liu_sha');
INSERT INTO ninecheck_text VALUES (6, '艮', 'ninecheck6', 'wuo_hai', 'sheng_qi', 'yan_nian', 'jue_ming', 'tian_yi', 'liu_sha', 'wu_gui');
INSERT INTO ninecheck_text VALUES (7, '震', 'ninecheck7', 'wuo_hai', 'jue_ming', 'wu_gui', 'sheng_qi', 'tian_yi', 'yan_nian', 'liu_sha');
INSERT INTO ninecheck_text VALUES (8, '巽', 'ninecheck8', 'liu_sha', 'wuo_hai', 'sheng_qi', 'wu_gui', 'jue_ming', 'tian_yi', 'yan_nian');

-- One row a sector (the saved door angle): the stars of the directions N, NE, E, SE, S, SW, W, NW.
CREATE TABLE camera (id INTEGER PRIMARY KEY, gua TEXT, n TEXT, ne TEXT, e TEXT, se TEXT, s TEXT, sw TEXT, w TEXT, nw TEXT);
INSERT INTO camera VALUES (1, '離', 'yan_nian', 'wuo_hai', 'sheng_qi', 'tian_yi', 'fu_wei', 'liu_sha', 'wu_gui', 'jue_ming');
INSERT INTO camera VALUES (2, '坤', 'jue_ming', 'sheng_qi', 'wuo_hai', 'wu_gui', 'liu_sha', 'fu_wei', 'tian_yi', 'yan_nian');
INSERT INTO camera VALUES (3, '兌', 'wuo_hai', 'yan_nian', 'jue_ming', 'liu_sha', 'wu_gui', 'tian_yi', 'fu_wei', 'sheng_qi');
INSERT INTO camera VALUES (4, '乾', 'liu_sha', 'tian_yi', 'wu_gui', 'wuo_hai', 'jue_ming', 'yan_nian', 'sheng_qi', 'fu_wei');
INSERT INTO camera VALUES (5, '坎', 'fu_wei', 'wu_gui', 'tian_yi', 'sheng_qi', 'yan_nian', 'jue_ming', 'wuo_hai', 'liu_sha');
INSERT INTO camera VALUES (6, '艮', 'wu_gui', 'fu_wei', 'liu_sha', 'jue_ming', 'wuo_hai', 'sheng_qi', 'yan_nian', 'tian_yi');
INSERT INTO camera VALUES (7, '震', 'tian_yi', 'liu_sha', 'fu_wei', 'yan_nian', 'sheng_qi', 'wuo_hai', 'jue_ming', 'wu_gui');
INSERT INTO camera VALUES (8, '巽', 'sheng_qi', 'jue_ming', 'yan_nian', 'fu_wei', 'tian_yi', 'wu_gui', 'liu_sha', 'wuo_hai');
