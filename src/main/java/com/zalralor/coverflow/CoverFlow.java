/*
 * The constructor turns on static transformations, so Gallery asks getChildStaticTransformation
 * for every child it draws. Each child is rotated about the Y axis in proportion to how far its
 * centre lies from the gallery's centre.
 */
package com.zalralor.coverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A Gallery that turns the covers beside the centre one away from the viewer.
 */
@SuppressWarnings("deprecation")
public class CoverFlow extends Gallery {
	private static final float MAX_ANGLE = 60;
	private Camera camera = new Camera();

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int centre = getWidth() / 2;
		int childCentre = child.getLeft() + child.getWidth() / 2;
		// The angle is MAX_ANGLE times the offset in child widths: a 300-wide child centred 150 px
		// left of centre gets 60*150/300 = 30 degrees, and a zero width gives 0 to avoid dividing
		// by zero.
		float angle = child.getWidth() == 0 ? 0 : MAX_ANGLE * (centre - childCentre) / child.getWidth();
		// Clamped to ±60, so a child one width or more from the centre turns no further.
		angle = Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, angle));
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(angle);
		camera.getMatrix(matrix);
		camera.restore();
		// The pre and post translations move the pivot from the top-left corner to the child's
		// centre, so the child turns about its middle.
		matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
		matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		return true;
	}
}
