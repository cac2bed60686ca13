/*
 * Shows an eight-sector analysis screen for a saved compass angle, a range index (Wan) and a
 * chosen job. onCreateView restores those values from the "analysis_data" preferences and calls
 * changejob to store dozens of message resource ids from the Database row for the job. It then
 * labels a 3x3 button grid from a row chosen by the angle's 45-degree sector and passes each label
 * to checkandSetButton, which draws icons and binds a dialog. WanSelectedListener adds finer
 * 15-degree sector texts and binds the total-analysis button. These share the angle, Wan,
 * jobchoice and resource-id fields, and savePreferences writes four values back.
 */
package com.cydevex.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Keeps the screen's state in plain fields that the anonymous listeners read when tapped rather
 * than copying. angle, Wan and jobchoice choose branches, the o*_str fields and total_analysis_one
 * to total_analysis_four hold string resource ids, and v is the inflated root that later lookups
 * search. Because a listener reads these fields at click time, calling changejob again changes the
 * text of dialogs that are already bound. Which field a listener reads, though, is fixed when the
 * listener is created.
 */
public class Analysis extends Fragment {

    public static final long DOUBLE_TIME = 500L;
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    static final int ROTA = 3;
    static final int FLIP = 4;
    static final int ZOOMX = 5;
    static final int ZOOMY = 6;
    private static final int SUBMANU01 = 7;
    private static final int MANU01 = 21;
    private static final int MANU02 = 22;

    private TextView Textenteryear;
    private TextView fengshuiindex;
    private TextView sitandface;

    private TextView nTextViewBasic;
    private TextView nTextViewFlyingBasic;
    private TextView nTextViewFlyingBasicyear;
    private TextView nTextViewNineBasic;
    /**
     * Set by changejob to the string resource named in column 1 of the job row, so it changes as
     * soon as a new job is picked in the choice dialog, without waiting for OK.
     */
    public TextView jobtv;

    private Button mButton1;
    private Button mButton2;
    private Button mButton3;
    private Button mButton4;
    private Button mButton5;
    private Button mButton6;
    private Button mButton7;
    private Button mButton8;
    private Button mButton9;
    private TextView TextViewAngle02;
    /**
     * Found in onCreateView, but it gets a click listener only in
     * WanSelectedListener.onItemSelected; until the spinner reports a selection, tapping it does
     * nothing here. Each new selection replaces the listener with one bound to the latest total
     * value.
     */
    private Button nButtonTotalAnalysis;
    public TextView tvfix;
    public TextView tvdel;

    private TextView TextViewanlaysis;
    private TextView TextViewAngle03;

    private TextView MethodFunction01;
    private TextView MethodFunction02;
    private TextView MethodFunction03;
    /**
     * Three shared buttons whose listeners are written only by the liu_sha rule in
     * checkandSetButton. Each call for a liu_sha cell replaces all three listeners with ones for
     * the current 45-degree sector; if no cell is liu_sha, this class gives them no listener.
     */
    private Button ButtonEightFut01;
    private Button ButtonEightFut02;
    private Button ButtonEightFut03;

    private TextView TextButtonNine;
    private TextView TextButtonFlying;
    private TextView TextButtonEight;

    /**
     * One label per grid cell, numbered 1 to 9 to match mButton1 to mButton9. Cells 5 and 8 get
     * fixed texts in onCreateView; the other seven take string names from the eight-method
     * Database row.
     */
    private TextView Smalltext1, Smalltext2, Smalltext3, Smalltext4, Smalltext5,
            Smalltext6, Smalltext7, Smalltext8, Smalltext9;
    /**
     * First tag line under each cell. checkandSetButton writes the wu_gui tag here in red or the
     * tian_yi tag in yellow, and clears it for every other rule it recognises.
     */
    private TextView Mindletext1, Mindletext2, Mindletext3, Mindletext4, Mindletext5,
            Mindletext6, Mindletext7, Mindletext8, Mindletext9;
    /**
     * Second tag line under each cell. The liu_sha tag (pink) and the fu_wei tag (green) go here;
     * wu_gui and tian_yi clear it, as do the rules that carry no tag.
     */
    private TextView Mindletext12, Mindletext22, Mindletext32, Mindletext42, Mindletext52,
            Mindletext62, Mindletext72, Mindletext82, Mindletext92;
    private TextView TextEightFut01, TextEightFut02, TextEightFut03;
    private TextView TextViewEight01, TextViewThreeNine02, TextViewThreeNine01;

    public TextView tvfp;
    /**
     * Static, so these references belong to the class rather than to one fragment instance. Each
     * checkandSetButton call that assigns one swaps the target for every listener that reads it at
     * click time; the liu_sha buttons, for example, read nImageLiuSha only when tapped.
     */
    private static ImageView nImageFlyingOption;
    private static ImageView nImageHealth01, nImageHealth02, nImageLiuSha;

    private static ImageView nImageNineCheck;
    private static ImageView nImageWoLo;
    private static ImageView nImagePlant, nImageMoney;
    private static ImageView nImageRock, nImageWaterLeaf;
    private static ImageView ImageInfoWan, ImageEditAngle;
    private static ImageView ImageStar = null;
    protected Button FlyingOptionButton;

    /**
     * Root view inflated in onCreateView. checkandSetButton, changejob and WanSelectedListener
     * search it with findViewById and take the package name from its context, so none of them may
     * run before onCreateView has assigned it.
     */
    View v;
    public TextView tvmove;
    private TextView TextEditAngle;
    public Button buttonfix, buttonmove, buttondel;
    private Button button_jn;

    private File tempFile;
    private static final int SELECT_PICTURE_FROM_FILE = 1;

    private String editText = "1234";

    public int animal, self, FacePos, SitPos;
    public int fivewan = 0, sixwan = 1, sevenwan = 2, eightwan = 3, ninewan = 4;
    public int SaveWan; // selected wan
    public int flag = 1, flag3 = 0;

    private TextView TextViewThreeNine, TextViewEight;

    public int flyingclikedid, yearlyposition;
    public int posobtain;
    public int[] Yearlynumbers, Ninenumbers, NineYearlynumbers;
    public Spinner SpinnerNine, Spinnerflying;
    public int yeartemp1, yeartemp2, yeartemp0;
    public Button fpButton;
    private ImageView imagefp;
    public int flag2, getimage;
    public int yearmindle, imgID;
    public String selectedImagePath;
    public EditText nEditName;
    TextView txtanalysis, txtfate;
    String fate, fatepart, fatepart1, fatepart2, fatepart3, fatepart4, fatepart5, fatetitle;
    int[] wan;
    Context context;
    /**
     * Created in onAttach, which the fragment lifecycle runs before onCreateView; onCreateView,
     * changejob and WanSelectedListener all query it. If the constructor throws, the exception is
     * only printed and db stays null.
     */
    Database db;    
    Button camera_button;
    Button save_button;
    private ListView lv;
    private String formatedDate;
    float oldDist;
    float oldDistX, oldDistY;
    /**
     * Measured bearing in degrees, loaded from the "angle" preference with -1 when absent. The
     * code splits it into eight 45-degree sectors (337.5 to 22.5 wrapping through 0, then 22.5 to
     * 67.5, and so on) and 15-degree sub-sectors. Every test uses strict < and >, so an angle
     * exactly on a boundary such as 67.5 matches no range, while -1 falls in the first sector
     * through the angle < 22.5 test.
     */
    public float angle;
    float oldAngle;
    /**
     * Position in the house_array spinner: read from the "wan" preference (-1 when absent) and
     * overwritten with the position on each spinner selection. JobChoiceZeroTotalAnalysis writes a
     * total only when it is 0 to 4.
     */
    public int Wan, RealWan, click, eightposition;
    int birthresult;
    /**
     * From ofu_wei_str on this line through owaterleaf_str, the o*_str fields hold string resource
     * ids that changejob resolves by name from the job row. getIdentifier yields 0 for a name with
     * no matching string. checkandSetButton's listeners pass these ids to setMessage when tapped.
     */
    int fullyear, month, day, height, width, ofu_wei_str, ofu_wei_str_en, ofu_wei_str_ws;
    int ojue_ming_str, ojue_ming_str_door, ojue_ming_str_en, ojue_ming_str_ws;
    int osheng_qi_str, osheng_qi_str_door_en, osheng_qi_str_door_ws;
    int omindle_str, gender;
    int owuo_hai_str_ws, owuo_hai_str_en, owuo_hai_str_door, owuo_hai_str;
    int oyan_nian_str_door, oyan_nian_str_en, oyan_nian_str_ws, oyan_nian_str;
    int owu_gui_str_eight, owu_gui_str_five, owu_gui_str_four, owu_gui_str_one;
    int owu_gui_str_seven, owu_gui_str_six, owu_gui_str_three, owu_gui_str_two;
    int oliu_sha_str_eight, oliu_sha_str_five, oliu_sha_str_four, oliu_sha_str_one;
    int oliu_sha_str_seven, oliu_sha_str_six, oliu_sha_str_three, oliu_sha_str_two;
    int otian_yi_str, otian_yi_str_en, otian_yi_str_ws, owaterleaf_str;
    // total_analysis_one starts as sector_edge: for job 0 on an edge nothing writes a total, so its dialog asks to measure again
    int total_analysis_one = R.string.sector_edge, total_analysis_two, total_analysis_three, total_analysis_four;
    public int year = 2014;
    int count = 1;
    String gua = "null", sGender = "null";
    private String job;
    Boolean eastlife = false, westlife = false, easthouse = false, westhouse = false;
    /**
     * Filled in onCreateView with the current calendar year and the nine after it: in year Y,
     * index i holds Y + i, so 0 holds Y and 9 holds Y + 9. spinnerArray receives the same ten
     * values as strings in the same order.
     */
    int[] yearly_array = new int[10];
    ArrayList<String> spinnerArray = new ArrayList<>();
    int mode = 0;
    int modeSec = 0;
    protected long lastDown = -1L;
    private boolean long_touch = false;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF start = new PointF();
    PointF mid = new PointF();
    //For Job analysis Option
    public int jobchoice;
    private TextView text_jn;
    public TextView textjn;
    /**
     * Fixed at 15 entries; Flyingselections takes its length from this array, so resizing one
     * resizes the other.
     */
    public CharSequence[] FlyingOption = new CharSequence[15];
    /**
     * Starts at 1 and is not reassigned in this class, so onCreateView always takes the branch
     * that builds the eight-method grid.
     */
    public int SelectedMethod = 1;
    protected boolean[] Flyingselections = new boolean[FlyingOption.length];
    public TextView[][] Textninetext = new TextView[10][5];
    public int[][] NinePoscheck = new int[10][4];
    /**
     * Ten slots, of which onCreateView fills only 0 and 1, from jobtitle0 and jobtitle1;
     * jobselections takes its length from this array.
     */
    public CharSequence[] jobOption = new CharSequence[10];
    protected boolean[] jobselections = new boolean[jobOption.length];
    public String Stringyearly[] = new String[10];
    public String Stringnine[] = new String[10];
    public String Stringnineyearly[] = new String[10];
    public Spinner spinner, spinner_job;
    /**
     * savedangle receives the angle formatted with one decimal place in onCreateView, for example
     * 123.456 becomes "123.5".
     */
    public String savedangle, tempangle;
    
    /**
     * Creates the Database from the application context as soon as the fragment is attached,
     * before onCreateView needs it for changejob and the grid labels.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            db = new Database(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Straight-line distance between the first two pointers of a touch event: pointers at (0, 0)
     * and (3, 4) give 5. The event must carry at least two pointers for index 1 to be valid.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Horizontal separation of the first two pointers, always non-negative: x positions 10 and 4
     * give 6 whichever pointer is on the left.
     */
    private float spacingX(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        return Math.abs(x);
    }

    /**
     * Vertical counterpart of spacingX: y positions 2 and 9 give 7.
     */
    private float spacingY(MotionEvent event) {
        float y = event.getY(0) - event.getY(1);
        return Math.abs(y);
    }

    /**
     * Writes the midpoint of the first two pointers into the caller's PointF rather than returning
     * a new one: pointers at (0, 0) and (4, 2) set it to (2, 1).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private float getDegree(MotionEvent event) {
        return (float) (Math.atan((event.getY(1) - event.getY(0)) / (event.getX(1) - event.getX(0))) * 180);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls MainActivity.settab(2) on each resume. When the view was just created, onCreateView
     * has already loaded angle from preferences; -1 means no angle was ever stored. In that case
     * the user is sent to page 0 with a short toast asking for a measurement first. Comparing the
     * float with -1 is exact because -1 is the stored default itself.
     */
    @Override
    public void onResume() {
        MainActivity.settab(2);
        
        if (angle == -1) {
            MainActivity.nextPage(0);
            Toast.makeText(getActivity(), "請在羅盤測量角度，然後輪入所需資料。", Toast.LENGTH_SHORT).show();
        }
        super.onResume();
    }

    /**
     * Inflates the layout, restores state from preferences, wires the action buttons and loads the
     * job's messages with changejob. It then sets up the range spinner and, for the one method
     * this class builds, labels the nine grid cells and binds their dialogs. Order matters: the
     * preference values must be read before changejob, because job 0 derives its totals from angle
     * and Wan. jobtv and nTextViewBasic must also be found before changejob writes them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.analysis, container, false);

        MainActivity.settab(2);
        //get sharedpreferences 
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("analysis_data", Context.MODE_PRIVATE);
        // Every key has a fallback for a missing value: -1 for the numbers, an empty string for
        // the two texts and 3 for jobchoice. A first run therefore starts on job 3 with an angle
        // of -1, which onResume reacts to.
        angle = sharedPreferences.getFloat("angle", -1);        
        Wan = sharedPreferences.getInt("wan", -1);
        birthresult = sharedPreferences.getInt("birthresults", -1);
        fullyear = sharedPreferences.getInt("year", -1);
        month = sharedPreferences.getInt("month", -1);
        day = sharedPreferences.getInt("day", -1);
        gender = sharedPreferences.getInt("gender", -1);
        formatedDate = sharedPreferences.getString("formatedDate", "");
        job = sharedPreferences.getString("job", "");
        jobchoice = sharedPreferences.getInt("jobchoice", 3);
        Log.d("mYear", String.valueOf(fullyear));
        Log.d("mMonth", String.valueOf(month));
        Log.d("job", String.valueOf(job));
        
        save_button = (Button)v.findViewById(R.id.save_button);
        // Writes angle, Wan, job and jobchoice to preferences before opening Record_Dialog, so the
        // stored values match the screen at that moment. The activity is cast to MainActivity, so
        // any other host activity would fail here with ClassCastException.
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            savePreferences();  
                Record_Dialog dialog = new Record_Dialog((MainActivity) getActivity());
                dialog.show(getFragmentManager(), "Record_Dialog");
            }
        });
        
        camera_button = (Button) v.findViewById(R.id.camera_button);
        // Swaps this fragment out of the analysisFragment container for a CameraActivity fragment.
        // The transaction is not added to the back stack, so pressing back does not undo it.
        camera_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            FragmentTransaction t = getFragmentManager().beginTransaction();
            CameraActivity c = new CameraActivity();
            t.replace(R.id.analysisFragment, c);
            t.commit();            
            }
        });
    
       
        // This local shadows the field of the same name; tapping it returns to page 0, where the
        // angle is measured.
        final TextView TextEditAngle = (TextView) v.findViewById(R.id.TextEditAngle);
        TextEditAngle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.nextPage(0);
            }
        });
        jobtv = (TextView) v.findViewById(R.id.jobnature);
        nTextViewBasic = (TextView) v.findViewById(R.id.TextViewBasic);
        text_jn = (TextView) v.findViewById(R.id.text_jn);
        text_jn.setText(R.string.Textjobsel);
        // Only the first two job titles go into jobOption; the choice dialog draws its list from
        // the jobs_list array resource instead.
        CharSequence joption = getResources().getText(R.string.jobtitle0);
        CharSequence joption1 = getResources().getText(R.string.jobtitle1);
        jobOption[0] = joption;
        jobOption[1] = joption1;
        Yearlynumbers = new int[10];
        Ninenumbers = new int[10];
        NineYearlynumbers = new int[10];
        context = v.getContext();

        // Runs after angle, Wan and jobchoice are loaded and before the grid is built. It needs
        // nTextViewBasic and jobtv from the lookups just above, and it fills the message ids that
        // the grid's listeners will read.
        changejob(jobchoice);

        button_jn = (Button) v.findViewById(R.id.button_jn);
        // Opens the single-choice job dialog; a pick there takes effect at once through changejob.
        button_jn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showJobChoiceItems();
            }
        });

        nImageNineCheck = (ImageView) v.findViewById(R.id.ImageNineCheck);

        mButton1 = (Button) v.findViewById(R.id.Button01);
        mButton2 = (Button) v.findViewById(R.id.Button02);
        mButton3 = (Button) v.findViewById(R.id.Button03);
        mButton4 = (Button) v.findViewById(R.id.Button04);
        mButton5 = (Button) v.findViewById(R.id.Button05);
        mButton6 = (Button) v.findViewById(R.id.Button06);
        mButton7 = (Button) v.findViewById(R.id.Button07);
        mButton8 = (Button) v.findViewById(R.id.Button08);
        mButton9 = (Button) v.findViewById(R.id.Button09);

        TextViewAngle02 = (TextView) v.findViewById(R.id.TextViewAngle02);
        // setWidth and setHeight take pixels, so these sizes are 200 pixels regardless of screen
        // density.
        TextViewAngle02.setWidth(200);
        TextViewThreeNine02 = (TextView) v.findViewById(R.id.TextViewThreeNine02);
        TextViewThreeNine02.setWidth(200);

        // The pattern "#.0" always prints one decimal and drops a zero integer part: 123.456 gives
        // "123.5", 0.5 gives ".5" and the missing-angle value -1 gives "-1.0". The result appears
        // in parentheses followed by the degree string.
        final DecimalFormat df = new DecimalFormat("#.0");

        TextViewAngle03 = (TextView) v.findViewById(R.id.TextViewAngle03);
        TextViewAngle03.setText("(" + df.format(angle) + getResources().getString(R.string.degree)
                + ")");
        TextViewAngle03.setHeight(200);
        savedangle = df.format(angle);

        nTextViewBasic = (TextView) v.findViewById(R.id.TextViewBasic);
        nTextViewFlyingBasicyear = (TextView) v.findViewById(R.id.TextViewFlyingBasicyear);
        nTextViewFlyingBasic = (TextView) v.findViewById(R.id.TextViewFlyingBasic);
        nTextViewFlyingBasic.setText(getResources().getText(R.string.flyingstarmethodtitle));
        nTextViewNineBasic = (TextView) v.findViewById(R.id.TextViewNineBasic);
        nTextViewNineBasic.setText(getResources().getText(R.string.ninestarmethodtitle));
        // The total-analysis button gets no listener here; WanSelectedListener binds one on each
        // spinner selection.
        nButtonTotalAnalysis = (Button) v.findViewById(R.id.ImageTotalAnalysis);
        ImageInfoWan = (ImageView) v.findViewById(R.id.ImageInfoWan);
        ImageInfoWan.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_info_details));

        TextViewanlaysis = (TextView) v.findViewById(R.id.TextViewanlaysis);
        TextViewanlaysis.setText(getResources().getText(R.string.TextViewanlaysis));
        fengshuiindex = (TextView) v.findViewById(R.id.TextViewAngle01);
        fengshuiindex.setText(getResources().getText(R.string.fengshuiindex));
        sitandface = (TextView) v.findViewById(R.id.TextView02);
        sitandface.setText(getResources().getText(R.string.sitandface));
        final TextView TextEditAngle1 = (TextView) v.findViewById(R.id.TextEditAngle);
        TextEditAngle1.setText(getResources().getText(R.string.TextEditAngle));
        Textenteryear = (TextView) v.findViewById(R.id.TextView01);
        Textenteryear.setText(getResources().getText(R.string.Textenteryear));
        TextViewThreeNine = (TextView) v.findViewById(R.id.TextViewThreeNine);
        TextViewThreeNine.setText(getResources().getText(R.string.TextViewThreeNine));
        TextViewEight = (TextView) v.findViewById(R.id.TextViewEight);
        TextViewEight.setText(getResources().getText(R.string.TextViewEight));
        MethodFunction01 = (TextView) v.findViewById(R.id.MethodFunction01);
        MethodFunction01.setText(getResources().getText(R.string.MethodFunction01));
        MethodFunction02 = (TextView) v.findViewById(R.id.MethodFunction02);
        MethodFunction02.setText(getResources().getText(R.string.MethodFunction02));
        MethodFunction03 = (TextView) v.findViewById(R.id.MethodFunction03);
        MethodFunction03.setText(getResources().getText(R.string.MethodFunction03));

        spinner = (Spinner) v.findViewById(R.id.Spinner01);
        
            Resources res = getResources(); 
            String[] liststr = res.getStringArray(R.array.house_array);

            // A first adapter over the house_array strings. A second adapter over the same
            // resource replaces it further down, and the selection is set to Wan both times.
            ArrayAdapter<String> spinner_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, liststr);
            spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinner_adapter);
            spinner.setSelection(Wan);
            
        // Looks up the same info view again and replaces the drawable set earlier with the details
        // icon. A tap shows a fixed dialog titled houseyear whose OK button only dismisses it.
        ImageInfoWan = (ImageView) v.findViewById(R.id.ImageInfoWan);
        ImageInfoWan.setImageDrawable(getResources().getDrawable(R.drawable.details));
        ImageInfoWan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.houseyear)
                        .setMessage(R.string.houseyear_str)
                        .setPositiveButton(R.string.str_ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
            }
        });
        nTextViewFlyingBasicyear.setVisibility(View.INVISIBLE);

        TextButtonEight = (TextView) v.findViewById(R.id.texteight);
        TextButtonFlying = (TextView) v.findViewById(R.id.textflying);
        TextButtonNine = (TextView) v.findViewById(R.id.textnine);

        /* EightMethod Location Inside Button */
        Smalltext1 = (TextView) v.findViewById(R.id.smalltext1);
        Smalltext2 = (TextView) v.findViewById(R.id.smalltext2);
        Smalltext3 = (TextView) v.findViewById(R.id.smalltext3);
        Smalltext4 = (TextView) v.findViewById(R.id.smalltext4);
        Smalltext5 = (TextView) v.findViewById(R.id.smalltext5);
        Smalltext6 = (TextView) v.findViewById(R.id.smalltext6);
        Smalltext7 = (TextView) v.findViewById(R.id.smalltext7);
        Smalltext8 = (TextView) v.findViewById(R.id.smalltext8);
        Smalltext9 = (TextView) v.findViewById(R.id.smalltext9);

        /* EightMethod Function Inside Button */
        Mindletext1 = (TextView) v.findViewById(R.id.mindletext1);
        Mindletext2 = (TextView) v.findViewById(R.id.mindletext2);
        Mindletext3 = (TextView) v.findViewById(R.id.mindletext3);
        Mindletext4 = (TextView) v.findViewById(R.id.mindletext4);
        Mindletext5 = (TextView) v.findViewById(R.id.mindletext5);
        Mindletext6 = (TextView) v.findViewById(R.id.mindletext6);
        Mindletext7 = (TextView) v.findViewById(R.id.mindletext7);
        Mindletext8 = (TextView) v.findViewById(R.id.mindletext8);
        Mindletext9 = (TextView) v.findViewById(R.id.mindletext9);

        Mindletext12 = (TextView) v.findViewById(R.id.mindletext12);
        Mindletext22 = (TextView) v.findViewById(R.id.mindletext22);
        Mindletext32 = (TextView) v.findViewById(R.id.mindletext32);
        Mindletext42 = (TextView) v.findViewById(R.id.mindletext42);
        Mindletext52 = (TextView) v.findViewById(R.id.mindletext52);
        Mindletext62 = (TextView) v.findViewById(R.id.mindletext62);
        Mindletext72 = (TextView) v.findViewById(R.id.mindletext72);
        Mindletext82 = (TextView) v.findViewById(R.id.mindletext82);
        Mindletext92 = (TextView) v.findViewById(R.id.mindletext92);

        // These three reference the same views as MethodFunction01 to MethodFunction03 found
        // above.
        TextEightFut01 = (TextView) v.findViewById(R.id.MethodFunction01);
        TextEightFut02 = (TextView) v.findViewById(R.id.MethodFunction02);
        TextEightFut03 = (TextView) v.findViewById(R.id.MethodFunction03);

        ButtonEightFut01 = (Button) v.findViewById(R.id.FengShuiEightMethodFunction01);
        ButtonEightFut02 = (Button) v.findViewById(R.id.FengShuiEightMethodFunction02);
        ButtonEightFut03 = (Button) v.findViewById(R.id.FengShuiEightMethodFunction03);

        // spinner stuff
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getActivity().getBaseContext(), R.array.house_array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(Wan);
        // This adapter replaces the one set earlier, and the listener is attached after
        // setSelection. Android spinners normally deliver the current selection to their listener
        // once laid out, and that is when the total-analysis button first gets a listener.
        spinner.setOnItemSelectedListener(new WanSelectedListener());
        
        Calendar c = Calendar.getInstance();
        int current_year = c.get(Calendar.YEAR);
        
            int i=0;
            for(i=0;i<10;i++){
                yearly_array[i] = current_year+i;
                spinnerArray.add(Integer.toString(yearly_array[i]));
            }

        /* Eight Method More_APP Button */
        Button ButtonEightMethod = (Button) v.findViewById(R.id.FengShuiEightMethod);
        // Opens an external store listing with an ACTION_VIEW intent; startActivity throws
        // ActivityNotFoundException if nothing on the device handles the URI.
        ButtonEightMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.cydevex.full"));
                startActivity(intent);
            }
        });

        /* Flying Method More_APP Button */
        Button ButtonFlyingMethod = (Button) v.findViewById(R.id.FengShuiFlyingMethod);
        // The flying and nine method buttons stay in the layout but are hidden; INVISIBLE keeps
        // their space, unlike GONE.
        ButtonFlyingMethod.setVisibility(View.INVISIBLE);

        /* Nine Method More_APP Button */
        Button ButtonNineMethod = (Button) v.findViewById(R.id.FengShuiNineMethod);
        ButtonNineMethod.setVisibility(View.INVISIBLE);

        // TextViewEight Option method
        if (SelectedMethod == 1) {
            nImageNineCheck = (ImageView) v.findViewById(R.id.ImageNineCheck);
            // Cells 5 and 8 never depend on the sector: 5 is always the mindle cell and 8 the
            // fu_wei cell. The block also places a fixed water-plant image in cell 2 and a stone
            // image in cell 8.
            Smalltext5.setText(R.string.mindle);
            Smalltext8.setText(R.string.fu_wei);
            nImageWaterLeaf = (ImageView) v.findViewById(R.id.ImageButton2pos5);
            nImageWaterLeaf.setImageResource(R.drawable.waterplant);
            nImageRock = (ImageView) v.findViewById(R.id.ImageButton8pos5);
            nImageRock.setImageResource(R.drawable.stone);

            // Maps the angle to a sector number 1 to 8 for the Database lookup. For example, 100
            // lies in 67.5 to 112.5, so small_id is 3, while 350 and -1 give 1 through the
            // wrap-around test. An angle exactly on a boundary such as 67.5 passes none of the
            // tests and keeps the starting value 1.
            int small_id = 1;
            if ((337.5 < angle) || (angle < 22.5)) {
                small_id = 1;
            }
            if ((22.5 < angle) && (angle < 67.5)) {
                small_id = 2;
            }
            if ((67.5 < angle) && (angle < 112.5)) {
                small_id = 3;
            }
            if ((112.5 < angle) && (angle < 157.5)) {
                small_id = 4;
            }
            if ((157.5 < angle) && (angle < 202.5)) {
                small_id = 5;
            }
            if ((202.5 < angle) && (angle < 247.5)) {
                small_id = 6;
            }
            if ((247.5 < angle) && (angle < 292.5)) {
                small_id = 7;
            }
            if ((292.5 < angle) && (angle < 337.5)) {
                small_id = 8;
            }

            // The row holds resource names, not ids. Index 0 names the centre drawable, and
            // indexes 1 to 7 name the labels for cells 1, 2, 3, 4, 6, 7 and 9, skipping the fixed
            // cells 5 and 8. Names are resolved with getIdentifier at run time; a name with no
            // match yields 0, and the drawable and text lookups then throw
            // Resources.NotFoundException.
            String[] result = db.getEightMethod(small_id);
            nImageNineCheck.setImageDrawable(getResources().getDrawable(
                    getResources().getIdentifier(result[0], "drawable", v.getContext().getPackageName())));
            Smalltext1.setText(getResources().getIdentifier(result[1], "string", v.getContext().getPackageName()));
            Smalltext2.setText(getResources().getIdentifier(result[2], "string", v.getContext().getPackageName()));
            Smalltext3.setText(getResources().getIdentifier(result[3], "string", v.getContext().getPackageName()));
            Smalltext4.setText(getResources().getIdentifier(result[4], "string", v.getContext().getPackageName()));
            Smalltext6.setText(getResources().getIdentifier(result[5], "string", v.getContext().getPackageName()));
            Smalltext7.setText(getResources().getIdentifier(result[6], "string", v.getContext().getPackageName()));
            Smalltext9.setText(getResources().getIdentifier(result[7], "string", v.getContext().getPackageName()));

            // Each cell's label is turned back into its display text and passed to
            // checkandSetButton, which recognises the rule by comparing that text. The button
            // number decides which image spots the rule may draw into, and the two Mindletext
            // views receive the tags.
            checkandSetButton(
                    getString(
                            getResources().getIdentifier(result[1], "string", v.getContext().getPackageName())),
                    mButton1, 1, Mindletext1, Mindletext12);
            checkandSetButton(
                    getString(
                            getResources().getIdentifier(result[2], "string", v.getContext().getPackageName())),
                    mButton2, 2, Mindletext2, Mindletext22);
            checkandSetButton(
                    getString(
                            getResources().getIdentifier(result[3], "string", v.getContext().getPackageName())),
                    mButton3, 3, Mindletext3, Mindletext32);
            checkandSetButton(
                    getString(
                            getResources().getIdentifier(result[4], "string", v.getContext().getPackageName())),
                    mButton4, 4, Mindletext4, Mindletext42);
            // Cell 5 uses the fixed mindle text rather than a row entry, and cell 8 below uses
            // fu_wei; both match the fixed Smalltext labels set above.
            checkandSetButton(getString(R.string.mindle), mButton5, 5,
                    Mindletext5, Mindletext52);
            checkandSetButton(
                    getString(
                            getResources().getIdentifier(result[5], "string", v.getContext().getPackageName())),
                    mButton6, 6, Mindletext6, Mindletext62);
            checkandSetButton(
                    getString(
                            getResources().getIdentifier(result[6], "string", v.getContext().getPackageName())),
                    mButton7, 7, Mindletext7, Mindletext72);
            checkandSetButton(getString(R.string.fu_wei), mButton8, 8,
                    Mindletext8, Mindletext82);
            checkandSetButton(
                    getString(
                            getResources().getIdentifier(result[7], "string", v.getContext().getPackageName())),
                    mButton9, 9, Mindletext9, Mindletext92);

        }
        return v;
    }

    /**
     * Turns one grid cell's label text into its decorations and click behaviour. It compares
     * checkstring with the display text of nine rule strings, writes or clears the two tag lines,
     * and for some rules draws icons into the cell. It also replaces mButton's click listener with
     * one that shows a dialog titled with the rule. The message is an o*_str field: most rules
     * choose the field from the angle's sector now but read its value on tap. Text that matches no
     * rule leaves the tags and listener unchanged.
     */
    public void checkandSetButton(String checkstring, Button mButton, int no_of_button,
            TextView mTextView1, TextView mTextView2) {

        // Each rule matches by comparing display text. The blocks are separate ifs. If two
        // resources ever had equal text, the later block's listener would replace the earlier one.
        if (checkstring.equals(getString(R.string.wu_gui))) {
            // wu_gui puts its tag on the first line in red and clears the second.
            mTextView1.setText(R.string.wu_gui_pos);
            mTextView1.setTextColor(getResources().getColor(R.color.red));
            mTextView2.setText("");
            // The wolo icon goes into the first spot of cells 1, 3, 4, 6, 7 and 9 only; for
            // buttons 2, 5 and 8 no image is drawn. nImageWoLo is static and ends up pointing at
            // the last cell handled.
            if (no_of_button == 1) {
                nImageWoLo = (ImageView) v.findViewById(R.id.ImageButton1pos1);
                nImageWoLo.setImageResource(R.drawable.wolo);
            }
            if (no_of_button == 3) {
                nImageWoLo = (ImageView) v.findViewById(R.id.ImageButton3pos1);
                nImageWoLo.setImageResource(R.drawable.wolo);
            }
            if (no_of_button == 4) {
                nImageWoLo = (ImageView) v.findViewById(R.id.ImageButton4pos1);
                nImageWoLo.setImageResource(R.drawable.wolo);
            }
            if (no_of_button == 6) {
                nImageWoLo = (ImageView) v.findViewById(R.id.ImageButton6pos1);
                nImageWoLo.setImageResource(R.drawable.wolo);
            }
            if (no_of_button == 7) {
                nImageWoLo = (ImageView) v.findViewById(R.id.ImageButton7pos1);
                nImageWoLo.setImageResource(R.drawable.wolo);
            }
            if (no_of_button == 9) {
                nImageWoLo = (ImageView) v.findViewById(R.id.ImageButton9pos1);
                nImageWoLo.setImageResource(R.drawable.wolo);
            }

            // Unlike the other rules, this listener checks the angle when tapped, not when
            // created, and picks one of eight messages by sector.
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // owu_gui_str_one is also the fallback when the angle sits on a boundary. For
                    // example, an angle of 200 lies in 157.5 to 202.5, so the dialog shows
                    // owu_gui_str_five, while 22.5 matches no range and shows owu_gui_str_one.
                    int message = owu_gui_str_one;

                    if ((337.5 < angle) || (angle < 22.5)) {
                        message = owu_gui_str_one;
                    }
                    if ((22.5 < angle) && (angle < 67.5)) {
                        message = owu_gui_str_two;
                    }
                    if ((67.5 < angle) && (angle < 112.5)) {
                        message = owu_gui_str_three;
                    }
                    if ((112.5 < angle) && (angle < 157.5)) {
                        message = owu_gui_str_four;
                    }
                    if ((157.5 < angle) && (angle < 202.5)) {
                        message = owu_gui_str_five;
                    }
                    if ((202.5 < angle) && (angle < 247.5)) {
                        message = owu_gui_str_six;
                    }
                    if ((247.5 < angle) && (angle < 292.5)) {
                        message = owu_gui_str_seven;
                    }
                    if ((292.5 < angle) && (angle < 337.5)) {
                        message = owu_gui_str_eight;
                    }

                    new AlertDialog.Builder(getActivity()).setTitle(R.string.wu_gui)
                            .setMessage(message)
                            .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int i) {
                                }
                            }).setIcon(android.R.drawable.ic_menu_more).show();
                }
            });
        }
        // ===================================================================================================
        // set liu_sha xiong
        if (checkstring.equals(getString(R.string.liu_sha))) {
            // liu_sha uses the second tag line, in pink. Unlike the other icon rules it ignores
            // no_of_button: the sector alone decides which views act as the liu_sha spot and the
            // two health spots. It also rebinds the three shared ButtonEightFut buttons to fill
            // those spots.
            mTextView2.setText(R.string.liu_sha_pos);
            mTextView2.setTextColor(getResources().getColor(R.color.pink));
            mTextView1.setText("");
            if ((337.5 < angle) || (angle < 22.5)) {
                nImageLiuSha = (ImageView) v.findViewById(R.id.ImageButton7pos1);

                nImageHealth01 = (ImageView) v.findViewById(R.id.ImageButton3pos1);
                nImageHealth02 = (ImageView) v.findViewById(R.id.ImageButton7pos3);

                // In each sector, the first two shared buttons put an item in the liu_sha spot and
                // blank both health spots with the trans drawable. The third blanks the liu_sha
                // spot and puts one stone in both health spots, so each tap replaces what an
                // earlier tap drew.
                ButtonEightFut01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.redpocket);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.musicbox);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.trans);
                        nImageHealth01.setImageResource(R.drawable.stone04);
                        nImageHealth02.setImageResource(R.drawable.stone04);
                    }
                });

                // The message field is fixed by the sector at setup, here oliu_sha_str_one; its
                // value is read on tap, so a later changejob changes the text.
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha)
                                .setMessage(oliu_sha_str_one)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            // Sector 22.5 to 67.5: cell 9's first spot holds the liu_sha item and the health
            // stones go to cells 2 and 8. The items differ from the first sector, and the dialog
            // uses oliu_sha_str_two.
            if ((22.5 < angle) && (angle < 67.5)) {
                nImageLiuSha = (ImageView) v.findViewById(R.id.ImageButton9pos1);

                nImageHealth01 = (ImageView) v.findViewById(R.id.ImageButton2pos3);
                nImageHealth02 = (ImageView) v.findViewById(R.id.ImageButton8pos2);

                ButtonEightFut01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.fourplants);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.stone03);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.trans);
                        nImageHealth01.setImageResource(R.drawable.stone02);
                        nImageHealth02.setImageResource(R.drawable.stone02);
                    }
                });

                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha)
                                .setMessage(oliu_sha_str_two)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            // Sector 67.5 to 112.5: the liu_sha spot is cell 3's first spot, the health spots are
            // the third spots of cells 1 and 9, and the message is oliu_sha_str_three.
            if ((67.5 < angle) && (angle < 112.5)) {
                nImageLiuSha = (ImageView) v.findViewById(R.id.ImageButton3pos1);

                nImageHealth01 = (ImageView) v.findViewById(R.id.ImageButton1pos3);
                nImageHealth02 = (ImageView) v.findViewById(R.id.ImageButton9pos3);

                ButtonEightFut01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.water);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.redpocket);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.trans);
                        nImageHealth01.setImageResource(R.drawable.stone03);
                        nImageHealth02.setImageResource(R.drawable.stone03);
                    }
                });

                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha)
                                .setMessage(oliu_sha_str_three)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            // Sector 112.5 to 157.5 reuses cell 7's first spot for the liu_sha item, as the first
            // sector does, and puts the health spots in cells 4 and 6.
            if ((112.5 < angle) && (angle < 157.5)) {
                nImageLiuSha = (ImageView) v.findViewById(R.id.ImageButton7pos1);

                nImageHealth01 = (ImageView) v.findViewById(R.id.ImageButton4pos3);
                nImageHealth02 = (ImageView) v.findViewById(R.id.ImageButton6pos3);

                ButtonEightFut01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.musicbox);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.fourplants);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.trans);
                        nImageHealth01.setImageResource(R.drawable.stone01);
                        nImageHealth02.setImageResource(R.drawable.stone01);
                    }
                });

                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha)
                                .setMessage(oliu_sha_str_four)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            // Sector 157.5 to 202.5 uses cell 3's first spot as a health spot. wu_gui and tian_yi
            // draw into that same view for button 3, so the first two shared buttons blank
            // whatever those rules put there; the first sector does the same.
            if ((157.5 < angle) && (angle < 202.5)) {
                nImageLiuSha = (ImageView) v.findViewById(R.id.ImageButton9pos1);

                nImageHealth01 = (ImageView) v.findViewById(R.id.ImageButton7pos3);
                nImageHealth02 = (ImageView) v.findViewById(R.id.ImageButton3pos1);

                ButtonEightFut01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.stone03);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.water);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.trans);
                        nImageHealth01.setImageResource(R.drawable.stone04);
                        nImageHealth02.setImageResource(R.drawable.stone04);
                    }
                });

                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha)
                                .setMessage(oliu_sha_str_five)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            // Sector 202.5 to 247.5 uses the same two health spots as sector 22.5 to 67.5 but puts
            // the liu_sha item in cell 7 rather than cell 9; the message is oliu_sha_str_six.
            if ((202.5 < angle) && (angle < 247.5)) {
                nImageLiuSha = (ImageView) v.findViewById(R.id.ImageButton7pos1);

                nImageHealth01 = (ImageView) v.findViewById(R.id.ImageButton2pos3);
                nImageHealth02 = (ImageView) v.findViewById(R.id.ImageButton8pos2);

                ButtonEightFut01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.water);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.redpocket);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.trans);
                        nImageHealth01.setImageResource(R.drawable.stone02);
                        nImageHealth02.setImageResource(R.drawable.stone02);
                    }
                });

                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha)
                                .setMessage(oliu_sha_str_six)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            // Sector 247.5 to 292.5 shares its health spots with sector 67.5 to 112.5 (the third
            // spots of cells 1 and 9) but puts the liu_sha item in cell 9's first spot.
            if ((247.5 < angle) && (angle < 292.5)) {
                nImageLiuSha = (ImageView) v.findViewById(R.id.ImageButton9pos1);

                nImageHealth01 = (ImageView) v.findViewById(R.id.ImageButton1pos3);
                nImageHealth02 = (ImageView) v.findViewById(R.id.ImageButton9pos3);

                ButtonEightFut01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.redpocket);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.musicbox);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.trans);
                        nImageHealth01.setImageResource(R.drawable.stone03);
                        nImageHealth02.setImageResource(R.drawable.stone03);
                    }
                });

                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha)
                                .setMessage(oliu_sha_str_seven)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            // Sector 292.5 to 337.5: the liu_sha spot is in cell 1, and the health spots are the
            // second spots of cells 6 and 4. An angle on any boundary, such as 337.5, reaches none
            // of these blocks, so only the tag is set and the button keeps its previous listener.
            if ((292.5 < angle) && (angle < 337.5)) {
                nImageLiuSha = (ImageView) v.findViewById(R.id.ImageButton1pos1);

                nImageHealth01 = (ImageView) v.findViewById(R.id.ImageButton6pos2);
                nImageHealth02 = (ImageView) v.findViewById(R.id.ImageButton4pos2);

                ButtonEightFut01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.stone01);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.water);
                        nImageHealth01.setImageResource(R.drawable.trans);
                        nImageHealth02.setImageResource(R.drawable.trans);
                    }
                });

                ButtonEightFut03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nImageLiuSha.setImageResource(R.drawable.trans);
                        nImageHealth01.setImageResource(R.drawable.stone01);
                        nImageHealth02.setImageResource(R.drawable.stone01);
                    }
                });

                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha)
                                .setMessage(oliu_sha_str_eight)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }
        }
        // ===================================================================================================
        // set tian_yi
        if (checkstring.equals(getString(R.string.tian_yi))) {
            // tian_yi writes its tag on the first line in yellow. For buttons 1, 3, 4, 6, 7 and 9
            // it draws a plant in the cell's first spot and money in its second.
            mTextView1.setText(R.string.tian_yi_pos);
            mTextView1.setTextColor(getResources().getColor(R.color.yellow));
            mTextView2.setText("");
            if (no_of_button == 1) {
                nImagePlant = (ImageView) v.findViewById(R.id.ImageButton1pos1);
                nImagePlant.setImageResource(R.drawable.plant);
                nImageMoney = (ImageView) v.findViewById(R.id.ImageButton1pos2);
                nImageMoney.setImageResource(R.drawable.money);
            }
            if (no_of_button == 3) {
                nImagePlant = (ImageView) v.findViewById(R.id.ImageButton3pos1);
                nImagePlant.setImageResource(R.drawable.plant);
                nImageMoney = (ImageView) v.findViewById(R.id.ImageButton3pos2);
                nImageMoney.setImageResource(R.drawable.money);
            }
            if (no_of_button == 4) {
                nImagePlant = (ImageView) v.findViewById(R.id.ImageButton4pos1);
                nImagePlant.setImageResource(R.drawable.plant);
                nImageMoney = (ImageView) v.findViewById(R.id.ImageButton4pos2);
                nImageMoney.setImageResource(R.drawable.money);
            }
            if (no_of_button == 6) {
                nImagePlant = (ImageView) v.findViewById(R.id.ImageButton6pos1);
                nImagePlant.setImageResource(R.drawable.plant);
                nImageMoney = (ImageView) v.findViewById(R.id.ImageButton6pos2);
                nImageMoney.setImageResource(R.drawable.money);
            }
            if (no_of_button == 7) {
                nImagePlant = (ImageView) v.findViewById(R.id.ImageButton7pos1);
                nImagePlant.setImageResource(R.drawable.plant);
                nImageMoney = (ImageView) v.findViewById(R.id.ImageButton7pos2);
                nImageMoney.setImageResource(R.drawable.money);
            }
            if (no_of_button == 9) {
                nImagePlant = (ImageView) v.findViewById(R.id.ImageButton9pos1);
                nImagePlant.setImageResource(R.drawable.plant);
                nImageMoney = (ImageView) v.findViewById(R.id.ImageButton9pos2);
                nImageMoney.setImageResource(R.drawable.money);
            }

            // The message is otian_yi_str_ws for 67.5 to 112.5, otian_yi_str_en for 112.5 to
            // 157.5, and otian_yi_str for anything else, including boundary angles and -1.
            if ((67.5 < angle) && (angle < 112.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.tian_yi)
                                .setMessage(otian_yi_str_ws)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else if ((112.5 < angle) && (angle < 157.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.tian_yi)
                                .setMessage(otian_yi_str_en)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.tian_yi)
                                .setMessage(otian_yi_str)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }
        }
        // ===================================================================================================
        // set yan_nian
        if (checkstring.equals(getString(R.string.yan_nian))) {
            // yan_nian has no tag or image, so both tag lines are cleared. The message is
            // oyan_nian_str_door for 337.5 to 22.5 and for 157.5 to 202.5, oyan_nian_str_en for
            // 67.5 to 112.5, oyan_nian_str_ws for 112.5 to 157.5, and otherwise oyan_nian_str. The
            // wrap-around test comes first, so -1 gets the door message.
            mTextView1.setText("");
            mTextView2.setText("");
            if ((337.5 < angle) || (angle < 22.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian)
                                .setMessage(oyan_nian_str_door)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else if ((157.5 < angle) && (angle < 202.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian)
                                .setMessage(oyan_nian_str_door)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            else if ((67.5 < angle) && (angle < 112.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian)
                                .setMessage(oyan_nian_str_en)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else if ((112.5 < angle) && (angle < 157.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian)
                                .setMessage(oyan_nian_str_ws)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            else {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian)
                                .setMessage(oyan_nian_str)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }
        }
        // ===================================================================================================
        // set wuo_hai
        if (checkstring.equals(getString(R.string.wuo_hai))) {
            // wuo_hai also clears both tags. The message is owuo_hai_str_en for 337.5 to 22.5
            // (including -1), owuo_hai_str_door for 112.5 to 157.5 and for 292.5 to 337.5,
            // owuo_hai_str_ws for 247.5 to 292.5, and otherwise owuo_hai_str.
            mTextView1.setText("");
            mTextView2.setText("");
            if ((337.5 < angle) || (angle < 22.5)) {

                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai)
                                .setMessage(owuo_hai_str_en)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else if ((112.5 < angle) && (angle < 157.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai)
                                .setMessage(owuo_hai_str_door)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else if ((292.5 < angle) && (angle < 337.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai)
                                .setMessage(owuo_hai_str_door)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            else if ((247.5 < angle) && (angle < 292.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai)
                                .setMessage(owuo_hai_str_ws)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            else {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai)
                                .setMessage(owuo_hai_str)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

        }
        // ===================================================================================================
        // set sheng_qi
        if (checkstring.equals(getString(R.string.sheng_qi))) {
            // sheng_qi clears both tags. The message is osheng_qi_str_door_en for 22.5 to 67.5,
            // osheng_qi_str_door_ws for 202.5 to 247.5, and osheng_qi_str for everything else,
            // including boundaries.
            mTextView1.setText("");
            mTextView2.setText("");
            if ((22.5 < angle) && (angle < 67.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.sheng_qi)
                                .setMessage(osheng_qi_str_door_en)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else if ((202.5 < angle) && (angle < 247.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.sheng_qi)
                                .setMessage(osheng_qi_str_door_ws)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            else {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.sheng_qi)
                                .setMessage(osheng_qi_str)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }
        }
        // ===================================================================================================
        // set jue_ming
        if (checkstring.equals(getString(R.string.jue_ming))) {
            // jue_ming clears both tags. The message is ojue_ming_str_ws for 157.5 to 202.5,
            // ojue_ming_str_door for 247.5 to 292.5 and for 67.5 to 112.5, ojue_ming_str_en for
            // 292.5 to 337.5, and otherwise ojue_ming_str. For example, 270 gives the door text
            // and 0 gives the plain one.
            mTextView1.setText("");
            mTextView2.setText("");
            if ((157.5 < angle) && (angle < 202.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming)
                                .setMessage(ojue_ming_str_ws)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else if ((247.5 < angle) && (angle < 292.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming)
                                .setMessage(ojue_ming_str_door)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else if ((67.5 < angle) && (angle < 112.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming)
                                .setMessage(ojue_ming_str_door)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            } else if ((292.5 < angle) && (angle < 337.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming)
                                .setMessage(ojue_ming_str_en)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            else {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming)
                                .setMessage(ojue_ming_str)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }
        }
        // ===================================================================================================
        // set fu_wei
        if (checkstring.equals(getString(R.string.fu_wei))) {
            // fu_wei puts a green tag on the second line. onCreateView passes this text for cell
            // 8, and a cell whose row label has the same text is handled the same way. The message
            // is ofu_wei_str_ws for 22.5 to 67.5, ofu_wei_str_en for 202.5 to 247.5, and otherwise
            // ofu_wei_str.
            mTextView2.setText(R.string.fu_wei_pos);
            mTextView2.setTextColor(getResources().getColor(R.color.green));
            mTextView1.setText("");
            if ((22.5 < angle) && (angle < 67.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.fu_wei)
                                .setMessage(ofu_wei_str_ws)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            else if ((202.5 < angle) && (angle < 247.5)) {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.fu_wei)
                                .setMessage(ofu_wei_str_en)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }

            else {
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.fu_wei)
                                .setMessage(ofu_wei_str)
                                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                    }
                                }).setIcon(android.R.drawable.ic_menu_more).show();
                    }
                });
            }
        }
        // ===================================================================================================
        // set mindle

        if (checkstring.equals(getString(R.string.mindle))) {
            // mindle clears both tags and shows omindle_str whatever the angle; onCreateView
            // passes this text for cell 5.
            mTextView1.setText("");
            mTextView2.setText("");
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.mindle)
                            .setMessage(omindle_str)
                            .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int i) {
                                }
                            }).setIcon(android.R.drawable.ic_menu_more).show();
                }
            });
        }
    }    

    /**
     * Lets the base class see the item, then reports every item as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        return true;

    }

    private void setFloorPlan() {
        mButton1 = (Button) v.findViewById(R.id.Button01);
        mButton2 = (Button) v.findViewById(R.id.Button02);
        mButton3 = (Button) v.findViewById(R.id.Button03);
        mButton4 = (Button) v.findViewById(R.id.Button04);
        mButton5 = (Button) v.findViewById(R.id.Button05);
        mButton6 = (Button) v.findViewById(R.id.Button06);
        mButton7 = (Button) v.findViewById(R.id.Button07);
        mButton8 = (Button) v.findViewById(R.id.Button08);
        mButton9 = (Button) v.findViewById(R.id.Button09);

        mButton1.setBackgroundColor(android.R.color.transparent);
        mButton2.setBackgroundColor(android.R.color.transparent);
        mButton3.setBackgroundColor(android.R.color.transparent);
        mButton4.setBackgroundColor(android.R.color.transparent);
        mButton5.setBackgroundColor(android.R.color.transparent);
        mButton6.setBackgroundColor(android.R.color.transparent);
        mButton7.setBackgroundColor(android.R.color.transparent);
        mButton8.setBackgroundColor(android.R.color.transparent);
        mButton9.setBackgroundColor(android.R.color.transparent);

        mButton1.setClickable(false);
        mButton2.setClickable(false);
        mButton3.setClickable(false);
        mButton4.setClickable(false);
        mButton5.setClickable(false);
        mButton6.setClickable(false);
        mButton7.setClickable(false);
        mButton8.setClickable(false);
        mButton9.setClickable(false);
    }

    /**
     * Offers the jobs_list entries with the current jobchoice preselected. Each tap sets jobchoice
     * and runs changejob at once, before OK is pressed; the OK button has no listener and only
     * dismisses the dialog. The choice reaches preferences only when savePreferences runs from the
     * save button.
     */
    private void showJobChoiceItems() {

        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.Textjobselected))
                .setSingleChoiceItems(R.array.jobs_list, jobchoice,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                jobchoice = which;
                                changejob(jobchoice);
                            }
                        }).setPositiveButton(R.string.str_ok, null).show();
    }

    /**
     * Loads the job row from the Database and resolves its resource names. Index 0 is the title
     * for nTextViewBasic, 1 the job nature text, 2 to 5 the four totals, and 6 to 44 the ids for
     * checkandSetButton's dialogs, so the row needs at least 45 entries. getIdentifier returns 0
     * for an unknown name; the title and job texts then throw Resources.NotFoundException at once,
     * while a stored id of 0 throws only when a dialog uses it.
     */
    private void changejob(int jobno) {
        String[] jobresult = db.getjob(jobno);
        nTextViewBasic.setText(getResources().getString(
                getResources().getIdentifier(jobresult[0], "string", v.getContext().getPackageName())));
        jobtv.setText(getResources().getIdentifier(jobresult[1], "string", v.getContext().getPackageName()));

        // These ids are only stored. Listeners already bound by checkandSetButton read them on
        // their next tap, so changing job updates their dialogs without rebuilding the grid.
        owaterleaf_str = getResources().getIdentifier(jobresult[6], "string", v.getContext().getPackageName());
        omindle_str = getResources().getIdentifier(jobresult[7], "string", v.getContext().getPackageName());
        ofu_wei_str = getResources().getIdentifier(jobresult[8], "string", v.getContext().getPackageName());
        ofu_wei_str_en = getResources().getIdentifier(jobresult[9], "string", v.getContext().getPackageName());
        ofu_wei_str_ws = getResources().getIdentifier(jobresult[10], "string", v.getContext().getPackageName());
        ojue_ming_str = getResources().getIdentifier(jobresult[11], "string", v.getContext().getPackageName());
        ojue_ming_str_door = getResources().getIdentifier(jobresult[12], "string", v.getContext().getPackageName());
        ojue_ming_str_en = getResources().getIdentifier(jobresult[13], "string", v.getContext().getPackageName());
        ojue_ming_str_ws = getResources().getIdentifier(jobresult[14], "string", v.getContext().getPackageName());
        owuo_hai_str = getResources().getIdentifier(jobresult[15], "string", v.getContext().getPackageName());
        owuo_hai_str_door = getResources().getIdentifier(jobresult[16], "string", v.getContext().getPackageName());
        owuo_hai_str_en = getResources().getIdentifier(jobresult[17], "string", v.getContext().getPackageName());
        owuo_hai_str_ws = getResources().getIdentifier(jobresult[18], "string", v.getContext().getPackageName());
        oyan_nian_str = getResources().getIdentifier(jobresult[19], "string", v.getContext().getPackageName());
        oyan_nian_str_door = getResources().getIdentifier(jobresult[20], "string", v.getContext().getPackageName());
        oyan_nian_str_en = getResources().getIdentifier(jobresult[21], "string", v.getContext().getPackageName());
        oyan_nian_str_ws = getResources().getIdentifier(jobresult[22], "string", v.getContext().getPackageName());
        osheng_qi_str = getResources().getIdentifier(jobresult[23], "string", v.getContext().getPackageName());
        osheng_qi_str_door_en = getResources().getIdentifier(jobresult[24], "string", v.getContext().getPackageName());
        osheng_qi_str_door_ws = getResources().getIdentifier(jobresult[25], "string", v.getContext().getPackageName());
        otian_yi_str = getResources().getIdentifier(jobresult[26], "string", v.getContext().getPackageName());
        otian_yi_str_en = getResources().getIdentifier(jobresult[27], "string", v.getContext().getPackageName());
        otian_yi_str_ws = getResources().getIdentifier(jobresult[28], "string", v.getContext().getPackageName());

        owu_gui_str_one = getResources().getIdentifier(jobresult[29], "string", v.getContext().getPackageName());
        owu_gui_str_two = getResources().getIdentifier(jobresult[30], "string", v.getContext().getPackageName());
        owu_gui_str_three = getResources().getIdentifier(jobresult[31], "string", v.getContext().getPackageName());
        owu_gui_str_four = getResources().getIdentifier(jobresult[32], "string", v.getContext().getPackageName());
        owu_gui_str_five = getResources().getIdentifier(jobresult[33], "string", v.getContext().getPackageName());
        owu_gui_str_six = getResources().getIdentifier(jobresult[34], "string", v.getContext().getPackageName());
        owu_gui_str_seven = getResources().getIdentifier(jobresult[35], "string", v.getContext().getPackageName());
        owu_gui_str_eight = getResources().getIdentifier(jobresult[36], "string", v.getContext().getPackageName());

        oliu_sha_str_one = getResources().getIdentifier(jobresult[37], "string", v.getContext().getPackageName());
        oliu_sha_str_two = getResources().getIdentifier(jobresult[38], "string", v.getContext().getPackageName());
        oliu_sha_str_three = getResources().getIdentifier(jobresult[39], "string", v.getContext().getPackageName());
        oliu_sha_str_four = getResources().getIdentifier(jobresult[40], "string", v.getContext().getPackageName());
        oliu_sha_str_five = getResources().getIdentifier(jobresult[41], "string", v.getContext().getPackageName());
        oliu_sha_str_six = getResources().getIdentifier(jobresult[42], "string", v.getContext().getPackageName());
        oliu_sha_str_seven = getResources().getIdentifier(jobresult[43], "string", v.getContext().getPackageName());
        oliu_sha_str_eight = getResources().getIdentifier(jobresult[44], "string", v.getContext().getPackageName());

        // The test reads the jobchoice field rather than jobno; both callers make them equal. Job
        // 0 takes its totals from the angle and Wan table instead of the row, and that table
        // writes one of the four slots per call, leaving the other three as they were.
        if (jobchoice != 0) {
            total_analysis_one = getResources().getIdentifier(jobresult[2], "string", v.getContext().getPackageName());
            total_analysis_two = getResources().getIdentifier(jobresult[3], "string", v.getContext().getPackageName());
            total_analysis_three = getResources().getIdentifier(jobresult[4], "string", v.getContext().getPackageName());
            total_analysis_four = getResources().getIdentifier(jobresult[5], "string", v.getContext().getPackageName());
        } else
            JobChoiceZeroTotalAnalysis(angle, Wan);

    }

    /**
     * Writes one total_analysis slot for job 0 from a table keyed by the angle's 15-degree
     * sub-sector and the range index t_wan. The range tests read the angle field, which both
     * callers also pass as ang. Within each sub-sector, indexes 0 to 4 each select exactly one
     * slot and string. Any other index, or an angle exactly on a sub-sector boundary (7.5, 22.5,
     * 37.5 and so on), writes nothing. For example, angle 100 with t_wan 2 lies in 97.5 to 112.5
     * and sets total_analysis_one to seven_one_two.
     */
    private void JobChoiceZeroTotalAnalysis(float ang, int t_wan) {
        // The first sector wraps through 0. Its last two sub-sectors, 352.5 to 7.5 and 7.5 to
        // 22.5, carry identical tables, so only 337.5 to 352.5 gives different totals. Every
        // sector follows this pattern, with its second and third sub-sectors matching, so a change
        // meant for both has to be made twice.
        if ((337.5 < angle) || (angle < 22.5)) {

            // An angle of -1 (none stored) skips this sub-sector and lands in the next one through
            // angle < 7.5.
            if ((337.5 < angle) && (angle < 352.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_three;
                if (t_wan == 1)
                    total_analysis_three = R.string.six_three_three;
                if (t_wan == 2)
                    total_analysis_two = R.string.seven_two_three;
                else if (t_wan == 3)
                    total_analysis_three = R.string.eight_three_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
            if ((352.5 < angle) || (angle < 7.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_two;
                if (t_wan == 1)
                    total_analysis_two = R.string.six_two_two;
                if (t_wan == 2)
                    total_analysis_three = R.string.seven_three_two;
                else if (t_wan == 3)
                    total_analysis_two = R.string.eight_two_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
            if ((7.5 < angle) && (angle < 22.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_two;
                if (t_wan == 1)
                    total_analysis_two = R.string.six_two_two;
                if (t_wan == 2)
                    total_analysis_three = R.string.seven_three_two;
                else if (t_wan == 3)
                    total_analysis_two = R.string.eight_two_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
        }

        // For example, angle 30 with t_wan 1 lies in 22.5 to 37.5 and sets total_analysis_four to
        // six_four_one.
        if ((22.5 < angle) && (angle < 67.5)) {
            if ((22.5 < angle) && (angle < 37.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_one;
                if (t_wan == 1)
                    total_analysis_four = R.string.six_four_one;
                if (t_wan == 2)
                    total_analysis_two = R.string.seven_two_one;
                else if (t_wan == 3)
                    total_analysis_one = R.string.eight_one_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
            if ((37.5 < angle) && (angle < 52.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_four;
                if (t_wan == 1)
                    total_analysis_one = R.string.six_one_four;
                if (t_wan == 2)
                    total_analysis_three = R.string.seven_three_four;
                else if (t_wan == 3)
                    total_analysis_four = R.string.eight_four_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
            if ((52.5 < angle) && (angle < 67.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_four;
                if (t_wan == 1)
                    total_analysis_one = R.string.six_one_four;
                if (t_wan == 2)
                    total_analysis_three = R.string.seven_three_four;
                else if (t_wan == 3)
                    total_analysis_four = R.string.eight_four_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
        }

        // For example, angle 75 with t_wan 3 lies in 67.5 to 82.5 and sets total_analysis_three to
        // eight_three_two.
        if ((67.5 < angle) && (angle < 112.5)) {
            if ((67.5 < angle) && (angle < 82.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_three;
                if (t_wan == 1)
                    total_analysis_one = R.string.six_one_three;
                if (t_wan == 2)
                    total_analysis_four = R.string.seven_four_three;
                else if (t_wan == 3)
                    total_analysis_three = R.string.eight_three_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
            if ((82.5 < angle) && (angle < 97.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_two;
                if (t_wan == 1)
                    total_analysis_four = R.string.six_four_two;
                if (t_wan == 2)
                    total_analysis_one = R.string.seven_one_two;
                else if (t_wan == 3)
                    total_analysis_two = R.string.eight_two_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
            if ((97.5 < angle) && (angle < 112.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_two;
                if (t_wan == 1)
                    total_analysis_four = R.string.six_four_two;
                if (t_wan == 2)
                    total_analysis_one = R.string.seven_one_two;
                else if (t_wan == 3)
                    total_analysis_two = R.string.eight_two_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
        }

        // For example, angle 120 with t_wan 0 lies in 112.5 to 127.5 and sets total_analysis_one
        // to five_one_four.
        if ((112.5 < angle) && (angle < 157.5)) {
            if ((112.5 < angle) && (angle < 127.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_four;
                if (t_wan == 1)
                    total_analysis_three = R.string.six_three_four;
                if (t_wan == 2)
                    total_analysis_one = R.string.seven_one_four;
                else if (t_wan == 3)
                    total_analysis_four = R.string.eight_four_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
            if ((127.5 < angle) && (angle < 142.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_one;
                if (t_wan == 1)
                    total_analysis_two = R.string.six_two_one;
                if (t_wan == 2)
                    total_analysis_four = R.string.seven_four_one;
                else if (t_wan == 3)
                    total_analysis_one = R.string.eight_one_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
            if ((142.5 < angle) && (angle < 157.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_one;
                if (t_wan == 1)
                    total_analysis_two = R.string.six_two_one;
                if (t_wan == 2)
                    total_analysis_four = R.string.seven_four_one;
                else if (t_wan == 3)
                    total_analysis_one = R.string.eight_one_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
        }

        // For example, angle 180 with t_wan 4 lies in 172.5 to 187.5 and sets total_analysis_two
        // to nine_two_one. Across the whole table, t_wan 4 always writes either total_analysis_two
        // with nine_two_one or total_analysis_three with nine_three_one.
        if ((157.5 < angle) && (angle < 202.5)) {
            if ((157.5 < angle) && (angle < 172.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_two;
                if (t_wan == 1)
                    total_analysis_two = R.string.six_two_two;
                if (t_wan == 2)
                    total_analysis_three = R.string.seven_three_two;
                else if (t_wan == 3)
                    total_analysis_two = R.string.eight_two_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
            if ((172.5 < angle) && (angle < 187.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_three;
                if (t_wan == 1)
                    total_analysis_three = R.string.six_three_three;
                if (t_wan == 2)
                    total_analysis_two = R.string.seven_two_three;
                else if (t_wan == 3)
                    total_analysis_three = R.string.eight_three_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
            if ((187.5 < angle) && (angle < 202.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_three;
                if (t_wan == 1)
                    total_analysis_three = R.string.six_three_three;
                if (t_wan == 2)
                    total_analysis_two = R.string.seven_two_three;
                else if (t_wan == 3)
                    total_analysis_three = R.string.eight_three_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
        }

        // For example, angle 210 with t_wan 3 lies in 202.5 to 217.5 and sets total_analysis_one
        // to eight_one_three.
        if ((202.5 < angle) && (angle < 247.5)) {
            if ((202.5 < angle) && (angle < 217.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_one;
                if (t_wan == 1)
                    total_analysis_four = R.string.six_four_one;
                if (t_wan == 2)
                    total_analysis_three = R.string.seven_three_one;
                else if (t_wan == 3)
                    total_analysis_one = R.string.eight_one_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
            if ((217.5 < angle) && (angle < 232.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_four;
                if (t_wan == 1)
                    total_analysis_one = R.string.six_one_four;
                if (t_wan == 2)
                    total_analysis_two = R.string.seven_two_four;
                else if (t_wan == 3)
                    total_analysis_four = R.string.eight_four_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
            if ((232.5 < angle) && (angle < 247.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_four;
                if (t_wan == 1)
                    total_analysis_one = R.string.six_one_four;
                if (t_wan == 2)
                    total_analysis_two = R.string.seven_two_four;
                else if (t_wan == 3)
                    total_analysis_four = R.string.eight_four_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
        }

        // For example, angle 270 with t_wan 1 lies in 262.5 to 277.5 and sets total_analysis_four
        // to six_four_three.
        if ((247.5 < angle) && (angle < 292.5)) {
            if ((247.5 < angle) && (angle < 262.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_two;
                if (t_wan == 1)
                    total_analysis_one = R.string.six_one_two;
                if (t_wan == 2)
                    total_analysis_four = R.string.seven_four_two;
                else if (t_wan == 3)
                    total_analysis_two = R.string.eight_two_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
            if ((262.5 < angle) && (angle < 277.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_three;
                if (t_wan == 1)
                    total_analysis_four = R.string.six_four_three;
                if (t_wan == 2)
                    total_analysis_one = R.string.seven_one_three;
                else if (t_wan == 3)
                    total_analysis_three = R.string.eight_three_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
            if ((277.5 < angle) && (angle < 292.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_three;
                if (t_wan == 1)
                    total_analysis_four = R.string.six_four_three;
                if (t_wan == 2)
                    total_analysis_one = R.string.seven_one_three;
                else if (t_wan == 3)
                    total_analysis_three = R.string.eight_three_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
        }

        // For example, angle 300 with t_wan 2 lies in 292.5 to 307.5 and sets total_analysis_one
        // to seven_one_four.
        if ((292.5 < angle) && (angle < 337.5)) {
            if ((292.5 < angle) && (angle < 307.5)) {
                if (t_wan == 0)
                    total_analysis_one = R.string.five_one_four;
                if (t_wan == 1)
                    total_analysis_two = R.string.six_two_four;
                if (t_wan == 2)
                    total_analysis_one = R.string.seven_one_four;
                else if (t_wan == 3)
                    total_analysis_four = R.string.eight_four_two;
                else if (t_wan == 4)
                    total_analysis_two = R.string.nine_two_one;
            }
            if ((307.5 < angle) && (angle < 322.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_one;
                if (t_wan == 1)
                    total_analysis_three = R.string.six_three_one;
                if (t_wan == 2)
                    total_analysis_four = R.string.seven_four_one;
                else if (t_wan == 3)
                    total_analysis_one = R.string.eight_one_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
            if ((322.5 < angle) && (angle < 337.5)) {
                if (t_wan == 0)
                    total_analysis_four = R.string.five_four_one;
                if (t_wan == 1)
                    total_analysis_three = R.string.six_three_one;
                if (t_wan == 2)
                    total_analysis_four = R.string.seven_four_one;
                else if (t_wan == 3)
                    total_analysis_one = R.string.eight_one_three;
                else if (t_wan == 4)
                    total_analysis_three = R.string.nine_three_one;
            }
        }
    }

    
    /**
     * Handles a choice in the range spinner. It stores the position as the new Wan, refreshes job
     * 0's totals, and derives a 45-degree sector id and a 15-degree sub-sector id from the angle.
     * It then looks both up in the Database, shows the resulting texts and star image, and rebinds
     * the total-analysis button. As an inner class it reads and writes the fragment's fields
     * directly.
     */
    public class WanSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            int job_nature_id = 0, job_nature_id2 = 0;
            Toast.makeText(parent.getContext(),
                    getResources().getString(R.string.youchoosewhichyear)
                            + parent.getItemAtPosition(pos).toString(), Toast.LENGTH_SHORT).show();

            // Wan and SaveWan both take the position; savePreferences later writes Wan under
            // "wan".
            Wan = pos;
            SaveWan = pos;

            // Job 0's totals depend on the range index, so they are recomputed here; other jobs
            // keep the totals that changejob read from their row.
            if (jobchoice == 0)
                JobChoiceZeroTotalAnalysis(angle, SaveWan);

            // job_nature_id is the sector number 1 to 8, and job_nature_id2 puts the sector in the
            // tens digit and the sub-sector 1 to 3 in the units. For example, 100 gives 3 and 33,
            // 5 gives 1 and 12, and -1 also gives 1 and 12 through angle < 7.5. An angle exactly
            // on a boundary leaves the matching id at 0: 67.5 leaves both ids at 0, and 37.5 gives
            // 2 and 0.
            if ((337.5 < angle) || (angle < 22.5)) {
                job_nature_id = 1;
                if ((337.5 < angle) && (angle < 352.5)) {
                    job_nature_id2 = 11;
                }
                if ((352.5 < angle) || (angle < 7.5)) {
                    job_nature_id2 = 12;
                }
                if ((7.5 < angle) && (angle < 22.5)) {
                    job_nature_id2 = 13;
                }
            }

            if ((22.5 < angle) && (angle < 67.5)) {
                job_nature_id = 2;
                if ((22.5 < angle) && (angle < 37.5)) {
                    job_nature_id2 = 21;
                }
                if ((37.5 < angle) && (angle < 52.5)) {
                    job_nature_id2 = 22;
                }
                if ((52.5 < angle) && (angle < 67.5)) {
                    job_nature_id2 = 23;
                }
            }

            if ((67.5 < angle) && (angle < 112.5)) {
                job_nature_id = 3;
                if ((67.5 < angle) && (angle < 82.5)) {
                    job_nature_id2 = 31;
                }
                if ((82.5 < angle) && (angle < 97.5)) {
                    job_nature_id2 = 32;
                }
                if ((97.5 < angle) && (angle < 112.5)) {
                    job_nature_id2 = 33;
                }
            }

            if ((112.5 < angle) && (angle < 157.5)) {
                job_nature_id = 4;
                if ((112.5 < angle) && (angle < 127.5)) {
                    job_nature_id2 = 41;
                }
                if ((127.5 < angle) && (angle < 142.5)) {
                    job_nature_id2 = 42;
                }
                if ((142.5 < angle) && (angle < 157.5)) {
                    job_nature_id2 = 43;
                }
            }

            if ((157.5 < angle) && (angle < 202.5)) {
                job_nature_id = 5;
                if ((157.5 < angle) && (angle < 172.5)) {
                    job_nature_id2 = 51;
                }
                if ((172.5 < angle) && (angle < 187.5)) {
                    job_nature_id2 = 52;
                }
                if ((187.5 < angle) && (angle < 202.5)) {
                    job_nature_id2 = 53;
                }
            }

            if ((202.5 < angle) && (angle < 247.5)) {
                job_nature_id = 6;
                if ((202.5 < angle) && (angle < 217.5)) {
                    job_nature_id2 = 61;
                }
                if ((217.5 < angle) && (angle < 232.5)) {
                    job_nature_id2 = 62;
                }
                if ((232.5 < angle) && (angle < 247.5)) {
                    job_nature_id2 = 63;
                }
            }
            if ((247.5 < angle) && (angle < 292.5)) {
                job_nature_id = 7;
                if ((247.5 < angle) && (angle < 262.5)) {
                    job_nature_id2 = 71;
                }
                if ((262.5 < angle) && (angle < 277.5)) {
                    job_nature_id2 = 72;
                }
                if ((277.5 < angle) && (angle < 292.5)) {
                    job_nature_id2 = 73;
                }
            }

            if ((292.5 < angle) && (angle < 337.5)) {
                job_nature_id = 8;
                if ((292.5 < angle) && (angle < 307.5)) {
                    job_nature_id2 = 81;
                }
                if ((307.5 < angle) && (angle < 322.5)) {
                    job_nature_id2 = 82;
                }
                if ((322.5 < angle) && (angle < 337.5)) {
                    job_nature_id2 = 83;
                }
            }

            // The sector row supplies string names at indexes 2 and 3. The sub-sector row, which
            // also depends on the spinner position, supplies two string names, a drawable name,
            // and at index 3 the total slot number as text.
            String[] job_nature_result = db.getJobNature(job_nature_id);
            String[] job_nature_result2 = db.getJobNatureWan(job_nature_id2, pos);

            // Every name here is resolved with getIdentifier, so a row naming an absent resource
            // throws Resources.NotFoundException when the text or drawable is fetched.
            TextViewAngle02.setText(getResources().getString(
                    getResources().getIdentifier(job_nature_result[2], "string", v.getContext().getPackageName())));
            TextViewEight01 = (TextView) v.findViewById(R.id.TextViewEight01);
            TextViewEight01.setText(getResources().getString(
                    getResources().getIdentifier(job_nature_result[3], "string", v.getContext().getPackageName())));
            TextViewThreeNine01 = (TextView) v.findViewById(R.id.TextViewThreeNine01);
            TextViewThreeNine01.setText(getResources().getString(
                    getResources().getIdentifier(job_nature_result2[0], "string", v.getContext().getPackageName())));
            TextViewThreeNine02.setText(getResources().getText(
                    getResources().getIdentifier(job_nature_result2[1], "string", v.getContext().getPackageName())));

            ImageStar = (ImageView) v.findViewById(R.id.ImageStar);
            ImageStar.setImageDrawable(getResources().getDrawable(
                    getResources().getIdentifier(job_nature_result2[2], "drawable", v.getContext().getPackageName())));

            // parseInt throws NumberFormatException for non-numeric text. The value is final so
            // the listener below can capture it, and each selection builds a new listener with its
            // own copy.
            final int total = Integer.parseInt(job_nature_result2[3]);

            nButtonTotalAnalysis.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.totalanalysis);

                    // total picks the slot: 1, 2 and 3 map to the first three, and anything else
                    // to total_analysis_four. The slot field is read when the button is tapped, so
                    // a later job change shows the new job's total. A slot keeps whatever was last
                    // written to it.
                    if (total == 1)
                        builder.setMessage(getResources().getText(total_analysis_one));
                    else if (total == 2)
                        builder.setMessage(getResources().getText(total_analysis_two));
                    else if (total == 3)
                        builder.setMessage(getResources().getText(total_analysis_three));
                    else
                        builder.setMessage(getResources().getText(total_analysis_four));

                    // The OK button's listener is empty, so the button only dismisses the dialog.
                    builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                        }
                    }).setIcon(R.drawable.more).show();

                }
            });
        }

        /**
         * Nothing changes when the selection is cleared; the previous Wan and the button's
         * listener remain.
         */
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Stores angle, Wan, job and jobchoice under the keys onCreateView reads, leaving other keys
     * such as birthresults and year untouched. job is written back as it was read, since nothing
     * in this class changes it. commit writes synchronously on the calling thread, and its boolean
     * result is ignored.
     */
    public void savePreferences() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("analysis_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("angle", angle);
        editor.putInt("wan", Wan);
        editor.putString("job", job);
        editor.putInt("jobchoice", jobchoice);
        editor.commit();
    }
     
}
