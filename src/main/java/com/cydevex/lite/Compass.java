/*
 * Shows a compass by combining accelerometer and magnetic-field readings into azimuth, pitch and
 * roll, and passes them to a CompassView that this fragment builds as its whole layout.
 * onCreateView must run first, because it looks up the sensor manager, the sensors and the buffers
 * that every other method uses. Sensors are registered in onResume and dropped in onPause, and the
 * public OnSensor and OffSensor let other classes, such as CompassDialog, start and stop readings
 * outside the lifecycle. Each sensor event refreshes one buffer and, once a rotation matrix can be
 * built, forwards the angles to the view.
 */
package com.cydevex.lite;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

public class Compass extends Fragment implements SensorEventListener {
	private Sensor sensorAccelerometer;
	private Sensor sensorMagneticField;
	private CompassView mCompassView;
	/**
	 * Latest reading of each sensor, one value per axis. Both start at zero and each event
	 * overwrites only its own sensor's array, so the rotation matrix always pairs the newest value
	 * from each sensor.
	 */
	private float valuesAccelerometer[];
	private float valuesMagneticField[];

	/**
	 * matrixR receives the rotation matrix from getRotationMatrix and is then read by
	 * getOrientation. matrixValues receives azimuth, pitch and roll in radians.
	 */
	private float matrixR[];
	private float matrixI[];
	private float matrixValues[];
	/**
	 * Last whole-degree heading sent to the view. Starting at -1 means a first heading of 0 gives
	 * 0 - (-1) = 1, so the first reading still reaches the view.
	 */
	int oldangle=-1;

	TextView readingAzimuth;
	TextView readingPitch;
	TextView readingRoll;
	View v;
	SensorManager sensorManager;
	Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	public View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container,
			android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.settab(0);
		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

		sensorAccelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		sensorMagneticField = sensorManager
				.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

		valuesAccelerometer = new float[3];
		valuesMagneticField = new float[3];

		matrixR = new float[9];
		matrixI = new float[9];
		matrixValues = new float[3];

		// The activity is cast to MainActivity, so hosting this fragment in any other activity
		// throws ClassCastException.
		mCompassView = new CompassView(getActivity().getApplicationContext(),
				(MainActivity) getActivity(),this);
		mCompassView.setBackgroundResource(R.drawable.bg_drag);
	

		return mCompassView;

	}

	public void OffSensor() {
		sensorManager.unregisterListener(this, sensorAccelerometer);
		sensorManager.unregisterListener(this, sensorMagneticField);

	}

	public void OnSensor() {
		sensorManager.registerListener(this, sensorAccelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this, sensorMagneticField,
				SensorManager.SENSOR_DELAY_NORMAL);

	}

	/**
	 * Both sensors report at the normal delay while the fragment is resumed. This depends on
	 * onCreateView having already set sensorManager.
	 */
	@Override
	public void onResume() {
		sensorManager.registerListener(this, sensorAccelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this, sensorMagneticField,
				SensorManager.SENSOR_DELAY_NORMAL);
		MainActivity.settab(0);
		super.onResume();
	}

	@Override
	public void onPause() {
		sensorManager.unregisterListener(this, sensorAccelerometer);
		sensorManager.unregisterListener(this, sensorMagneticField);

		super.onPause();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			for (int i = 0; i < 3; i++) {
				valuesAccelerometer[i] = event.values[i];

			}
			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			for (int i = 0; i < 3; i++) {
				valuesMagneticField[i] = event.values[i];
			}
			break;
		}

		// Returns false, and so skips the update, while the stored gravity vector is too weak, for
		// example before the first accelerometer event while its values are still zero.
		boolean success = SensorManager.getRotationMatrix(matrixR, matrixI,
				valuesAccelerometer, valuesMagneticField);

		if (success) {
			// Largest absolute field component, for example (12, -48, 30) gives 48.
			double maxMagneticField=Math.max(Math.abs(valuesMagneticField[0]),
							Math.abs(valuesMagneticField[1]));
			maxMagneticField=Math.max(maxMagneticField,Math.abs(valuesMagneticField[2]));

			SensorManager.getOrientation(matrixR, matrixValues);

			
			
			// Azimuth comes back in radians in [-π, π], so heading runs from -180 to 180. The int
			// cast truncates toward zero: 45.9 becomes 45 and -0.7 becomes 0.
			double azimuth=Math.toDegrees(matrixValues[0]);

			int heading=(int)azimuth;
			// For non-negative headings the view updates only when the heading moves a whole
			// degree. With oldangle 45, a new 45 is skipped and 46 is sent.
			if(heading>=0){
			    if( (heading-oldangle>=1)||( heading-oldangle <=-1)){
			    	oldangle=heading;

			    	// The view receives the unrounded degrees for all three angles, not the
			    	// truncated heading.
			    	mCompassView.update(Math.toDegrees(matrixValues[0]),
							Math.toDegrees(matrixValues[1]),
							Math.toDegrees(matrixValues[2]),
							maxMagneticField,getFragmentManager());
					
			       }
			  }
			else{
				// For negative headings the difference is shifted by 360. For example, heading -10
				// after oldangle 5 gives 345, so the view updates.
				if( (heading-oldangle+360>=1)||( heading-oldangle+360 <=-1)){
				  oldangle=heading;

			        mCompassView.update(Math.toDegrees(matrixValues[0]),
			  					Math.toDegrees(matrixValues[1]),
			  					Math.toDegrees(matrixValues[2]),
								maxMagneticField,getFragmentManager());
					
			       }
				      
				
			}
		}
	}
}
