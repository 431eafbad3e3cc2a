/*
 * Routes a tap on a nested course tile by its courseType to a video, a training, a report page or
 * a promote page. Taps that come within one second of the last accepted tap are dropped, using
 * lastClickTime on this instance. Video and training routes go through static helpers on
 * CourseNestedFragment. Report and promote routes build a Postcard from the navigator in
 * DataStore.INSTANCE.classCache and launch it from the fragment's activity. Types not handled
 * below end the tap without navigating.
 */
package app.promote.coursegrid;

import android.view.View;

import app.data.DataStore;
import app.training.api.TrainingNavigator;
import app.course.model.NestedInfo;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.Iterator;

import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.promote.data.model.Resource;
import tech.velvivan.jalrivia.promote.ui.fragments.CourseNestedFragment;

import y0.l.a.g;

public final class CourseClickListener implements View.OnClickListener {
    /**
     * Milliseconds of the last accepted tap. It starts at 0, so the first tap always passes the
     * check in onClick.
     */
    public long lastClickTime;
    /**
     * Passed unchanged to navigateToVideo for types 1 and 5.
     */
    public final String source;
    public final NestedInfo.NestedCourse course;
    public final CourseNestedFragment fragment;

    public CourseClickListener(long interval, CourseNestedFragment courseNestedFragment, NestedInfo.NestedCourse nestedCourse, String source) {
        this.fragment = courseNestedFragment;
        this.course = nestedCourse;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        DataStore dataStore = DataStore.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis();
        // With an accepted tap at 5000 ms, a tap at 5800 is ignored (800 is not above 1000) and a
        // tap at 6001 passes. A gap of exactly 1000 is also ignored. lastClickTime moves only on
        // accepted taps.
        if (currentTimeMillis - this.lastClickTime > 1000L) {
            this.lastClickTime = currentTimeMillis;
            StringBuilder sb = new StringBuilder();
            sb.append("CourseNestedFragment, course.courseType = ");
            NestedInfo.NestedCourse nestedCourse = this.course;
            sb.append(nestedCourse.courseType);
            g.a(sb.toString());
            NestedInfo.NestedCourse current = this.course;
            int courseType = current.courseType;
            // Type 1 opens the video with the flag true.
            if (courseType != 1) {
                CourseNestedFragment target;
                // Types 2 and 3 skip all setup and go straight to navigateToTraining with the
                // tile's course.
                if (courseType != 2 && courseType != 3) {
                    // Courses that are not highlighted keep -1. Highlighted type 4 courses use 100
                    // and highlighted type 12 courses use 300, so each route launches with its own
                    // request code.
                    int requestCode = -1;
                    if (courseType == 4) {
                        CourseNestedFragment nestedFragment = this.fragment;
                        int zeroValue = CourseNestedFragment.zeroValue;
                        if (current.highlighted) {
                            requestCode = 100;
                        }
                        // If no navigator is cached, or it returns no postcard, the tap ends here
                        // without navigating.
                        TrainingNavigator navigator = dataStore.classCache;
                        if (navigator != null) {
                            // Uses the PROMOTE training type, the promoteType from the fragment's
                            // view model, and the course id and name; the other text arguments are
                            // left empty.
                            Postcard postcard = navigator.buildReportPostcard(TrainingType.PROMOTE,
                                    nestedFragment.getViewModel().promoteType, current.id, "", current.courseName, "",
                                    "");
                            if (postcard != null) {
                                postcard.navigation(nestedFragment.requireActivity(), requestCode);
                                return;
                            }
                        }
                        return;
                    }
                    if (courseType == 5) {
                        // Same helper as type 1, but with the flag false.
                        CourseNestedFragment.navigateToVideo(this.fragment, current, false, this.source);
                        return;
                    }
                    if (courseType == 12) {
                        CourseNestedFragment nestedFragment = this.fragment;
                        int zeroValue = CourseNestedFragment.zeroValue;
                        if (current.highlighted) {
                            requestCode = 300;
                        }
                        TrainingNavigator navigator = dataStore.classCache;
                        if (navigator != null) {
                            TrainingType trainingType = TrainingType.PROMOTE;
                            PromoteType promoteType = nestedFragment.getViewModel().promoteType;
                            long id = current.id;
                            String courseName = current.courseName;
                            // First resource of type 7 supplies the url
                            Iterator<Resource> iterator = current.courseResources.iterator();
                            Resource resource;
                            // Stops at the first match: resources of types [3, 7, 7] stop at the
                            // second element and never read the third. An empty list leaves
                            // resource null.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    resource = null;
                                    break;
                                }
                                resource = iterator.next();
                                if (resource.getType() == 7) {
                                    break;
                                }
                            }
                            // When no type 7 resource exists, or its url is null, an empty string
                            // is passed instead, so buildPromotePostcard never receives null.
                            String url = resource != null ? resource.getUrl() : null;
                            Postcard postcard = navigator.buildPromotePostcard(trainingType, promoteType, id, courseName, url != null ? url : "");
                            if (postcard != null) {
                                postcard.navigation(nestedFragment.requireActivity(), requestCode);
                            }
                            return;
                        }
                        return;
                    }
                    // These course types open a training by its local index
                    String localIndex;
                    switch (courseType) {
                        case 300014:
                            localIndex = "focus-game-poem-zenrinex";
                            break;
                        case 300015:
                            localIndex = "focus-game-finger-spelling";
                            break;
                        case 300060:
                            localIndex = "focus-dimension-observational-jigsaw";
                            break;
                        case 300061:
                            localIndex = "focus-dimension-continuous-animal-memory";
                            break;
                        // Any other type, such as 0 or 6, ends the tap with no navigation.
                        default:
                            return;
                    }
                    // The mapped name is written onto the course object itself before
                    // navigateToTraining runs, so it stays set on that course for later taps.
                    current.setLocalIndex(localIndex);
                    target = this.fragment;
                    current = this.course;
                } else {
                    target = this.fragment;
                }
                CourseNestedFragment.navigateToTraining(target, current);
            } else {
                CourseNestedFragment.navigateToVideo(this.fragment, current, true, this.source);
            }
        }
    }
}
