/*
 * Fills a caller-supplied route table for the "push" group, binding seventeen path keys to
 * fragment classes. The router calls loadInto with its own map, and each entry becomes a
 * RouteMeta. Nothing is stored in this class between calls, so calling it again just rewrites the
 * same keys with fresh RouteMeta objects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pridano.edu.ui.check.CheckRelationFragment;
import com.pridano.edu.ui.counseling.main.CounselingFragment;
import com.pridano.edu.ui.counseling.review.ReviewFragment;
import com.pridano.edu.ui.course.CourseFragment;
import com.pridano.edu.ui.homework.HomeworkFragment;
import com.pridano.edu.ui.imcontact.IMClazzContactFragment;
import com.pridano.edu.ui.imcontact.IMRelativeContactFragment;
import com.pridano.edu.ui.leave.LeaveFragment;
import com.pridano.edu.ui.message.MessageFragment;
import com.pridano.edu.ui.more.MoreFragment;
import com.pridano.edu.ui.psy.collection.PsyCollectionInfoFragment;
import com.pridano.edu.ui.psy.event.detail.PsyEventDetailFragment;
import com.pridano.edu.ui.psy.report.PsyReportFragment;
import com.pridano.edu.ui.scan.ScanFragment;
import com.pridano.edu.ui.schedule.ScheduleFragment;
import com.pridano.edu.ui.school.SchoolIDCardFragment;
import com.pridano.edu.ui.student.StudentCardFragment;

import java.util.Map;

/**
 * Implements IRouteGroup so the ARouter runtime can load this group's routes through loadInto.
 */
public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case ("/push/Circle"), but the path passed to RouteMeta is lowercase
    // ("/push/circle"). Code that matches routes by key and code that reads the stored path see
    // different strings. The other build arguments are the "push" group, no parameter-type map
    // (null), priority -1, and -2147483648 as the extra value.
    atlas.put("/push/Circle", RouteMeta.build(RouteType.FRAGMENT, IMRelativeContactFragment.class, "/push/circle", "push", null, -1, -2147483648));
    atlas.put("/push/ClazzContact", RouteMeta.build(RouteType.FRAGMENT, IMClazzContactFragment.class, "/push/clazzcontact", "push", null, -1, -2147483648));
    atlas.put("/push/Course", RouteMeta.build(RouteType.FRAGMENT, CourseFragment.class, "/push/course", "push", null, -1, -2147483648));
    atlas.put("/push/Homework", RouteMeta.build(RouteType.FRAGMENT, HomeworkFragment.class, "/push/homework", "push", null, -1, -2147483648));
    atlas.put("/push/Leave", RouteMeta.build(RouteType.FRAGMENT, LeaveFragment.class, "/push/leave", "push", null, -1, -2147483648));
    atlas.put("/push/Message", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/push/message", "push", null, -1, -2147483648));
    atlas.put("/push/More", RouteMeta.build(RouteType.FRAGMENT, MoreFragment.class, "/push/more", "push", null, -1, -2147483648));
    atlas.put("/push/PsyActivityDetail", RouteMeta.build(RouteType.FRAGMENT, PsyEventDetailFragment.class, "/push/psyactivitydetail", "push", null, -1, -2147483648));
    atlas.put("/push/PsyCollectList", RouteMeta.build(RouteType.FRAGMENT, PsyCollectionInfoFragment.class, "/push/psycollectlist", "push", null, -1, -2147483648));
    // Route names and class names do not always match, so check the class argument before moving
    // an entry. Here "/push/PsyMain" resolves to CounselingFragment.
    atlas.put("/push/PsyMain", RouteMeta.build(RouteType.FRAGMENT, CounselingFragment.class, "/push/psymain", "push", null, -1, -2147483648));
    atlas.put("/push/PsyReferDetail", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment.class, "/push/psyreferdetail", "push", null, -1, -2147483648));
    atlas.put("/push/PsyReportDetail", RouteMeta.build(RouteType.FRAGMENT, PsyReportFragment.class, "/push/psyreportdetail", "push", null, -1, -2147483648));
    atlas.put("/push/RelativesReview", RouteMeta.build(RouteType.FRAGMENT, CheckRelationFragment.class, "/push/relativesreview", "push", null, -1, -2147483648));
    atlas.put("/push/ScanCode", RouteMeta.build(RouteType.FRAGMENT, ScanFragment.class, "/push/scancode", "push", null, -1, -2147483648));
    atlas.put("/push/Schedule", RouteMeta.build(RouteType.FRAGMENT, ScheduleFragment.class, "/push/schedule", "push", null, -1, -2147483648));
    atlas.put("/push/SchoolIDCard", RouteMeta.build(RouteType.FRAGMENT, SchoolIDCardFragment.class, "/push/schoolidcard", "push", null, -1, -2147483648));
    // To add a route, follow the same pattern: a cased key, its lowercase path, and group "push".
    atlas.put("/push/StudentCard", RouteMeta.build(RouteType.FRAGMENT, StudentCardFragment.class, "/push/studentcard", "push", null, -1, -2147483648));
  }
}
