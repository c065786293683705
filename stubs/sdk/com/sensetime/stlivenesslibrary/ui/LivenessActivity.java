// Stand-in for the SenseTime liveness SDK's com.sensetime.stlivenesslibrary.ui.LivenessActivity
// (face liveness check, not served by any repository). There is no camera check here: the screen
// writes one frame (a blank JPEG) per motion of the requested sequence into the result folder, in
// sequence order, and finishes at once with RESULT_OK and the folder as EXTRA_RESULT_PATH.
package com.sensetime.stlivenesslibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LivenessActivity extends Activity {

	public static final String EXTRA_RESULT_PATH = "com.sensetime.liveness.resultPath";
	public static final String EXTRA_MOTION_SEQUENCE = "com.sensetime.liveness.motionSequence";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String resultPath = getIntent().getStringExtra(EXTRA_RESULT_PATH);
		String sequence = getIntent().getStringExtra(EXTRA_MOTION_SEQUENCE);
		if (resultPath != null && sequence != null) {
			String[] motions = sequence.trim().split(" ");
			for (int i = 0; i < motions.length; i++) {
				saveFrame(new File(resultPath, i + ".jpg"));
			}
		}
		Intent data = new Intent();
		data.putExtra(EXTRA_RESULT_PATH, resultPath);
		setResult(RESULT_OK, data);
		finish();
	}

	private void saveFrame(File file) {
		file.getParentFile().mkdirs();
		Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		try {
			FileOutputStream out = new FileOutputStream(file);
			frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			frame.recycle();
		}
	}
}
