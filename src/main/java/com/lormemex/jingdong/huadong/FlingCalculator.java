package com.lormemex.jingdong.huadong;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * Converts between a fling's start velocity and the distance it travels, with the spline deceleration
 * that Android's OverScroller uses, so a fling can be handed on between the parent and child lists.
 */
public class FlingCalculator {
    private static final float INFLEXION = 0.35f;
    private static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);
    private final double physicalCoeff;
    private final float friction = ViewConfiguration.getScrollFriction();

    public FlingCalculator(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = 9.80665 * 39.37 * ppi * 0.84;
    }

    public int getVelocityByDistance(double distance) {
        double l = Math.log(distance / (friction * physicalCoeff)) * (DECELERATION_RATE - 1.0) / DECELERATION_RATE;
        return Math.abs((int) (Math.exp(l) * friction * physicalCoeff / INFLEXION));
    }

    public double getDistanceByVelocity(int velocity) {
        double l = Math.log(INFLEXION * Math.abs(velocity) / (friction * physicalCoeff));
        return friction * physicalCoeff * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l);
    }
}
