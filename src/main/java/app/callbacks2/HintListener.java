/*
 * Spends a hint when the point callback fires: it calls updateHint with -1, refreshes the screen's
 * hint label from the config text and logs a hint_use action. The point itself is ignored.
 */
package app.callbacks2;

import android.graphics.PointF;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.util.EventLogger;

import v4.PointAdjuster;

import app.config.AdConfig;

public final class HintListener implements PointAdjuster {
    public final PlayArea playArea;
   public HintListener(PlayArea playArea){
       this.playArea=playArea;
   }
   @Override
   public final void adjust(PointF pointF) {

       ObjectBoxUtils.updateHint(-1);
       this.playArea.findMaskText.setText(AdConfig.getHintText(this.playArea.getApplicationContext()));
       this.playArea.getApplicationContext();
       EventLogger.logAction("hint_use");}

}
