/*
 * Handles clicks on the homework start button. It drops clicks that come within a second of the
 * last accepted one, then waits for the view model's homeworkData and opens the report page once.
 * The first element of the emitted Pair is passed to TrainingNavigator.buildReportPostcard along
 * with the PROMOTE and HOMEWORK types. Nothing opens when the navigator or the postcard is null.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Pair;

import com.alibaba.android.arouter.facade.Postcard;

import app.promote.viewmodel.HomeworkCardViewModel;
import app.data.DataStore;
import app.training.api.TrainingNavigator;

import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;

import x0.n.f0;

 public  final class HomeworkClickListener implements View.OnClickListener {
     /**
      * Time of the last accepted click in milliseconds. It starts at 0, so the first click always
      * passes.
      */
     public long lastClickTime;
    public final HomeworkCardFragment fragment;

     public  HomeworkClickListener(long l , HomeworkCardFragment fragment){
         this.fragment=fragment;
     }
     @Override
     public  void   onClick (final View   view) {


            long currentTimeMillis = System.currentTimeMillis();
            // 防止重复点击
            if (currentTimeMillis - lastClickTime > 1000L) {
                lastClickTime = currentTimeMillis;

                HomeworkCardViewModel homeViewModel = (HomeworkCardViewModel) this.fragment.viewModelLazy.getValue();

                // Navigation happens inside the observer, so it waits for homeworkData to hold a
                // value. The observer ends after the first value or with the view lifecycle.
                homeViewModel.homeworkData.observe( this.fragment.getViewLifecycleOwner(),new f0() {
                    @Override
                    public final void a(Object o) {
                        // The observer removes itself before navigating, so later homeworkData
                        // values do not open the page again for this click.
                        homeViewModel.homeworkData.removeObserver(this);
                        Pair objPair = (Pair) o;
                        String str2 = (String) objPair.getFirst();
                        Fragment this$0  =  fragment;
                        TrainingNavigator navigator = DataStore.INSTANCE.classCache;
                        if (navigator != null) {
                            Postcard widgetInfo = navigator.buildReportPostcard(TrainingType.PROMOTE, PromoteType.HOMEWORK, 109, str2, "课上任务", "", "");
                            if (widgetInfo != null) {
                                Context requireContext = this$0.requireActivity();
                                // No request code is passed, so no result comes back to the
                                // fragment.
                                widgetInfo.navigation(requireContext);

                            }
                        }
                    }
                });



            }
        }

    }
