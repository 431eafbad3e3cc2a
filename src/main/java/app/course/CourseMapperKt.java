/*
 * Converts course data from network responses into the list and menu models that the course
 * screens use. toCourseModels maps each CourseItem to a NestedCourse. toInnerCourseInfo and
 * toHomeworkCourseInfo build on it: each appends one NestedReport after the courses, marks the
 * first entry that is not completed as highlighted, and wraps the list in an InnerCourseModel,
 * whose constructor reads that flag to set currentIndex. Both need AppHolder.sApplication to be
 * set first, because they load the report tab name from resources; otherwise they throw.
 * toGroupCourseModels and toOuterCourseModels are flat one-to-one mappings of category and course
 * lists.
 */
package app.course;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.appstate.AppHolder;
import app.course.model.InnerCourseModel;
import app.course.model.NestedInfo;
import app.course.model.OuterCourseModel;
import app.data.model.GroupCourseModel;
import b1.t.c.Intrinsics;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.promote.data.model.CourseItem;
import tech.velvivan.jalrivia.promote.data.model.CourseResponse;
import tech.velvivan.jalrivia.promote.data.model.GroupCourseInfo;
import tech.velvivan.jalrivia.promote.data.model.HomeworkResponse;
import tech.velvivan.jalrivia.promote.data.model.Resource;

public final class CourseMapperKt {
    /**
     * Keeps input order and yields exactly one course per item. Only type 12 items can have their
     * course type rewritten; every other type passes through unchanged.
     */
    public static final List<NestedInfo.NestedCourse> toCourseModels(List<CourseItem> courseItems) {
        ArrayList<NestedInfo.NestedCourse> destination = new ArrayList<>(y0.o.a.i.y(courseItems, 10));
        Iterator<CourseItem> iterator = courseItems.iterator();

        while(iterator.hasNext()) {
            CourseItem item = iterator.next();
            // A type 12 course is shown as type 5 when it has a resource of type 3 or 5
            int courseType;
            if (item.getType() == 12) {
                boolean found = false;
                for (Resource resource : item.getResources()) {
                    if (resource.getType() == 3) {
                        found = true;
                        break;
                    }
                }
                // The second scan runs only when no type 3 resource was found. For example,
                // resources of types 2 and 5 give type 5, while a lone type 2 resource leaves the
                // type at 12.
                if (!found) {
                    for (Resource resource : item.getResources()) {
                        if (resource.getType() == 5) {
                            found = true;
                            break;
                        }
                    }
                }
                courseType = found ? 5 : item.getType();
            } else {
                courseType = item.getType();
            }
            // Status becomes the completion flag here: 0 means not completed, and any other value
            // means completed. getCollection fills the favourite field.
            destination.add(new NestedInfo.NestedCourse(
                    item.getId(), item.getLevel(), item.getCourseId(),
                    item.getName(), item.getBanner(), item.getBrief(), item.getIntro(),
                    item.getTotalDuration(), item.getResources(), item.getLocalIndex(), item.getCollection(),
                    item.getStatus() != 0, courseType, item.getWebUrl()));

        }

        return destination;
    }

    /**
     * Builds the lesson list of one course: its courses in response order, then a report titled
     * with the course name. Example: three courses with status 1, 0, 1 give a report marked
     * completed, and the second course is highlighted, so the model's currentIndex becomes 1.
     */
    public static final InnerCourseModel toInnerCourseInfo(CourseResponse response) {
        List<NestedInfo> models = b1.o.e_2.P(toCourseModels(response.getCourseItems()));

        // This is read before the report is appended, so the report copies the last course's
        // completion even when an earlier course is still open. With no course items, the report
        // is not completed.
        boolean lastCompleted = !models.isEmpty() && models.get(models.size() - 1).isCompleted();
        Application app = AppHolder.sApplication;
        // Without the application object there is no context to load the tab name from, so the
        // method throws instead of returning.
        if (app == null) {
            Intrinsics.k("sApplication");
            throw null;
        } else {
            String tabName = app.getApplicationContext().getString(R.string.promote_focus_training_report);
            String reportTitle = response.getName();
            NestedInfo.NestedReport report = new NestedInfo.NestedReport(tabName, reportTitle, lastCompleted);
            models.add(report);
            // Highlight the first entry that is not completed yet
            NestedInfo nestedCourse = null;
            for (NestedInfo info : models) {
                if (!info.isCompleted()) {
                    nestedCourse = info;
                    break;
                }
            }
            // When every entry, the report included, is completed, nothing is highlighted and the
            // model's currentIndex falls back to 0.
            if (nestedCourse != null) {
                nestedCourse.highlighted = true;
            }

            long courseId = response.getId();
            String courseMenuTitle = response.getName();
            return new InnerCourseModel(courseId, courseMenuTitle, models);
        }
    }

    /**
     * Builds the day's homework list the same way, but every course is forced to completed, and a
     * null course list yields a list holding only the report. The report title and menu title are
     * both the day, or an empty string when the day is null, and the course id is always 0.
     */
    public static final InnerCourseModel toHomeworkCourseInfo(HomeworkResponse homework) {
        final ArrayList<NestedInfo> result = new ArrayList<>();
        List<CourseItem> courseItems = homework.getCourseItems();
        if (courseItems != null) {
            for (NestedInfo.NestedCourse course : toCourseModels(courseItems)) {
                // This overrides whatever status the item carried, so homework courses always
                // count as completed.
                course.courseStatus = true;
                result.add(course);
            }
        }

        // The report copies the last course's completion, and is not completed when there are no
        // course items.
        boolean lastCompleted = !result.isEmpty() && result.get(result.size() - 1).isCompleted();
        Application app = AppHolder.sApplication;
        if (app == null) {
            Intrinsics.k("sApplication");
            throw null;
        } else {
            String tabName = app.getApplicationContext().getString(R.string.promote_focus_training_report);
            String day = homework.getDay();
            if (day == null) {
                day = "";
            }

            NestedInfo.NestedReport report = new NestedInfo.NestedReport(tabName, day, lastCompleted);
            result.add(report);
            // Highlight the first entry that is not completed yet
            NestedInfo nestedCourse = null;
            for (NestedInfo info : result) {
                if (!info.isCompleted()) {
                    nestedCourse = info;
                    break;
                }
            }
            if (nestedCourse != null) {
                nestedCourse.highlighted = true;
            }

            String title = homework.getDay();
            title = title != null ? title : "";
            return new InnerCourseModel(0L, title, result);
        }
    }

    /**
     * Maps each category one-to-one in order. Each flag is true only when its field equals exactly
     * 1, so 0, 2 or any other value gives false.
     */
    public static final List<GroupCourseModel> toGroupCourseModels(List<GroupCourseInfo> groupCourseInfos) {
        ArrayList<GroupCourseModel> destination = new ArrayList<>(y0.o.a.i.y(groupCourseInfos, 10));
        Iterator<GroupCourseInfo> iterator = groupCourseInfos.iterator();

        while(iterator.hasNext()) {
            GroupCourseInfo info = iterator.next();
            destination.add(new GroupCourseModel(info.getCategory(), info.getLabel(), info.getMe5() == 1, info.getAuto() == 1));
        }

        return destination;
    }


    /**
     * Maps each course summary one-to-one in order, passing completeStatus and locked through
     * unchanged.
     */
    public static final List<OuterCourseModel> toOuterCourseModels(List<CourseResponse> responses) {
        ArrayList<OuterCourseModel> destination = new ArrayList<>(y0.o.a.i.y(responses, 10));
        Iterator<CourseResponse> iterator = responses.iterator();

        while(iterator.hasNext()) {
            CourseResponse response = iterator.next();
            List tags = response.getTags();
            // Only a null tag list is replaced; an empty list from the response passes through as
            // it is.
            if (tags == null) {
                tags = b1.o.h.a_4;
            }
            destination.add(new OuterCourseModel(response.getId(), response.getName(), response.getBanner(), tags, response.getCompleteStatus(), response.getLocked()));
        }

        return destination;
    }
}
