package com.cydevex.lite;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tips page: holds R.id.listFragment, where ListPage lists the tips and shows the one tapped.
 */
public class ListContainer extends android.support.v4.app.Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.listFragment, new ListPage());
		fragmentTransaction.commit();
		return inflater.inflate(R.layout.list_container, container, false);
	}
}
