/*
 * Click handler for one TimePanelLayout child: it marks the child's index as checked and animates
 * the owner's selection arc to that child's sector.
 */
package tech.velvivan.jalrivia.course.ui.widget;

import android.animation.ObjectAnimator;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

  public final int position;
  public final TimePanelLayout owner;

  public ItemClickListener(int position, TimePanelLayout layout) {
    this.position = position;
    this.owner = layout;
  }

  @Override
  public final void onClick(View v){
    // With four children, startAngle is -135 and angleStep is 90, so position 2 animates from the
    // current arcAngle to 45 degrees.
    owner.setCheckedIndex(position);
    // Moves the highlighted arc to the sector of the clicked item.
    ObjectAnimator.ofFloat(this.owner, "arcAngle", this.owner.arcAngle, this.owner.startAngle + this.position * this.owner.angleStep).start();
    }

}
