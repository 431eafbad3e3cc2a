/*
 * Abstract ViewPager page listener for onboarding that swaps the page indicator for a finish
 * button as the user scrolls towards the last page. Only onPageScrolled does any work. It compares
 * the fractional scroll position against a threshold taken from the number of onboarding pages,
 * and it shows, focuses, hides or clears focus on views found through the hosting activity.
 */
package app.evaluation.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b1.t.c.j;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.ui.activity.OnboardingActivity;

public abstract class OnboardingPageChangeListener
  implements ViewPager.OnPageChangeListener{
  public final int pageCount;

  public OnboardingPageChangeListener() {
    // Equals the number of OnboardingPage constants, currently four, so the threshold below
    // follows whenever pages are added or removed.
    this.pageCount = OnboardingPagerAdapter.OnboardingPage.values().length;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // With four pages the threshold is 2.5. At position 2 with offset 0.6, the sum 2.6 is at or
    // above it, so the finish button shows; at position 2 with offset 0.4, the sum 2.4 keeps the
    // indicator. The swap therefore happens halfway between the third page and the fourth.
    if (position + positionOffset >= this.pageCount - 1.5F) {
      // This cast assumes the concrete instance is OnboardingActivity.PageChangeListener; any
      // other subclass would fail here with a ClassCastException.
      OnboardingActivity.PageChangeListener host = (OnboardingActivity.PageChangeListener)this;
      TabLayout pageIndicator = (TabLayout)host.activity.findCachedView(R.id.page_indicator);
      j.d(pageIndicator, "page_indicator");
      pageIndicator.setVisibility(View.GONE);
      MaterialButton finishButton = (MaterialButton)host.activity.findCachedView(R.id.btn_finish);
      j.d(finishButton, "btn_finish");
      // Moving focus onto the newly shown button lets a D-pad user press finish without navigating
      // to it first.
      finishButton.setVisibility(View.VISIBLE);
      ((MaterialButton)host.activity.findCachedView(R.id.btn_finish)).requestFocus();
    } else {
      OnboardingActivity.PageChangeListener host = (OnboardingActivity.PageChangeListener)this;
      TabLayout pageIndicator = (TabLayout)host.activity.findCachedView(R.id.page_indicator);
      j.d(pageIndicator, "page_indicator");
      pageIndicator.setVisibility(View.VISIBLE);
      MaterialButton finishButton = (MaterialButton)host.activity.findCachedView(R.id.btn_finish);
      j.d(finishButton, "btn_finish");
      // The button is hidden and its focus cleared, so focus is not left on a view that is gone.
      finishButton.setVisibility(View.GONE);
      ((MaterialButton)host.activity.findCachedView(R.id.btn_finish)).clearFocus();
    }

  }

  @Override
  public void onPageSelected(int position) {
  }
}
