package com.cydevex.lite;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

public class AnalysisContainer extends android.support.v4.app.Fragment {

	public View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container,
			android.os.Bundle savedInstanceState) {
		Analysis analysis = new Analysis();
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		// Each view creation swaps in a fresh Analysis, kept in this fragment's own manager so it
		// is paused, saved and restored with this page. commit only schedules the transaction, so
		// the layout returned below is in place before it runs.
		fragmentTransaction.replace(R.id.analysisFragment, analysis);
		fragmentTransaction.commit();
		return inflater.inflate(R.layout.analysis_container, container, false);

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
