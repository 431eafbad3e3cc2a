/*
 * PagerAdapter that builds one onboarding page for each OnboardingPage constant. instantiateItem
 * inflates the page layout, fills in the image, title and description from the constant at that
 * position, adds the view to the container and returns the view itself as the page key.
 * destroyItem removes that same view, and isViewFromObject matches a view with its key. The page
 * count and the page order both follow the enum.
 */
package app.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import b1.t.c.j;

import tech.velvivan.jalrivia.full.R;

public final class OnboardingPagerAdapter
  extends PagerAdapter {
  public final LayoutInflater inflater;

  public OnboardingPagerAdapter(Context context) {
    j.e(context, "context");

    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    // Adding or removing an enum constant changes the number of pages with no other edit.
    return OnboardingPage.values().length ;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    j.e(container, "container");
    j.e((Object)object, "view");

    // The object is the View that instantiateItem returned, so it can be removed directly.
    container.removeView((View)object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    j.e(container, "container");

    // Position indexes the constants in declaration order; a position outside 0 to 3 would throw
    // ArrayIndexOutOfBoundsException.
    OnboardingPagerAdapter.OnboardingPage page = OnboardingPagerAdapter.OnboardingPage.values()[position];
    // The view is inflated unattached and then added explicitly below, because a PagerAdapter must
    // place the page into the container itself.
    View view = this.inflater.inflate(R.layout.layout_onboarding_page, container, false);
    ((AppCompatImageView)view.findViewById(R.id.img_onboarding_page)).setImageResource(page.imageRes);

    TextView titleView = (AppCompatTextView)view.findViewById(R.id.text_onboarding_title);
    j.d(titleView, "text_onboarding_title");
    titleView.setText((CharSequence)view.getContext().getString(page.titleRes));

    TextView descriptionView = (AppCompatTextView)view.findViewById(R.id.text_onboarding_description);
    j.d(descriptionView, "text_onboarding_description");
    descriptionView.setText((CharSequence)view.getContext().getString(page.descriptionRes));

    container.addView(view);
    j.d(view, "view");

    // The returned view is the key that destroyItem and isViewFromObject receive later.
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    j.e(view, "view");
    j.e(object, "object");

    return j.a(view, object);
  }


  /**
   * Declaration order is the on-screen page order.
   */
  public static enum OnboardingPage {
    FIRST(R.drawable.img_onboarding_guide_pages1, R.string.onboarding_page_one_title, R.string.onboarding_page_one_description),

    SECOND(R.drawable.img_onboarding_guide_pages2, R.string.onboarding_page_two_title, R.string.onboarding_page_two_description),

    THIRD(R.drawable.img_onboarding_guide_pages3, R.string.onboarding_page_three_title, R.string.onboarding_page_three_description),

    Four(R.drawable.img_onboarding_guide_pages4, R.string.onboarding_page_four_title, R.string.onboarding_page_four_description);

    public final int descriptionRes;
    public final int imageRes;
    public final int titleRes;

    /**
     * The constructor takes image, title, then description, which is not the order in which the
     * fields are declared.
     */
    private OnboardingPage(int imageRes, int titleRes, int descriptionRes) {
      this.imageRes = imageRes;
      this.titleRes = titleRes;
      this.descriptionRes = descriptionRes;

    }



  }
}
