/*
 * Holds one evaluation item: its identifiers, course details, level and stage, four resource URLs,
 * and progress counters. The id, category, courseId, courseName, courseIntro, retryCount and
 * finished fields can change later through setters. The serialNo, route, level, stage, index, URL,
 * subCategory and duration fields are fixed once constructed. The second constructor uses a bit
 * mask to choose which arguments are replaced by defaults, then delegates to the full constructor.
 */
package tech.velvivan.jalrivia.evaluation.data.model;

import b1.t.c.f;
import b1.t.c.j;

import y0.j.c.a0.b;

/**
 * 产品评测项
 */
public final class EvaluationItem {
    /**
     * Can be changed with setId. It becomes 0 when the mask constructor receives bit 1.
     */
    private int id;

    /**
     * Never replaced by a default: the mask constructor does not test bit 2, so the caller's
     * serialNo is always kept.
     */
    private final String serialNo;

    /**
     * Becomes 0 under mask bit 4 and can be changed later with setCategory.
     */
    private int category;

    /**
     * 关联的课程id
     */
    private long courseId;

    /**
     * 课程名
     */
    private String courseName;

    /**
     * 课程介绍
     */
    private String courseIntro;

    /**
     * 路由到课程评测的path
     */
    private final String routePath;

    /**
     * 评估课程难度等级
     */
    private final int level;

    /**
     * 评估课程阶段
     */
    private final int stage;

    /**
     * 课程模块的index
     */
    private final String localIndex;

    /**
     * 网页资源
     */
    private final String webUrl;

    /**
     * 视频资源
     */
    private final String videoUrl;

    /**
     * 文档资源
     */
    private final String docUrl;

    /**
     * 音频资源
     */
    private final String audioUrl;

    @b("sub_category")
    private final int subCategory;

    /**
     * 完成课程总时长
     */
    @b("duration")
    private final int duration;

    /**
     * 当前课程重复完成次数
     */
    @b("retry_count")
    private int retryCount;

    /**
     * 是否已完成
     */
    private boolean finished;

    /**
     * Each of the nine String arguments goes to j.e with its own parameter name before any field
     * is assigned. The numeric and boolean arguments skip that step.
     */
    public EvaluationItem(int id, String serialNo, int category, long courseId, String courseName, String courseIntro, String routePath, int level, int stage, String localIndex, String webUrl, String videoUrl, String docUrl, String audioUrl, int subCategory, int duration, int retryCount, boolean finished) {
        j.e(serialNo, "serialNo");
        j.e(courseName, "courseName");
        j.e(courseIntro, "courseIntro");
        j.e(routePath, "routePath");
        j.e(localIndex, "localIndex");
        j.e(webUrl, "webUrl");
        j.e(videoUrl, "videoUrl");
        j.e(docUrl, "docUrl");
        j.e(audioUrl, "audioUrl");
        this.id = id;
        this.serialNo = serialNo;
        this.category = category;
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseIntro = courseIntro;
        this.routePath = routePath;
        this.level = level;
        this.stage = stage;
        this.localIndex = localIndex;
        this.webUrl = webUrl;
        this.videoUrl = videoUrl;
        this.docUrl = docUrl;
        this.audioUrl = audioUrl;
        this.subCategory = subCategory;
        this.duration = duration;
        this.retryCount = retryCount;
        this.finished = finished;
    }

    /**
     * Default-arguments constructor: each set bit in {@code mask} replaces the matching argument with its default.
     */
    public EvaluationItem(int id, String serialNo, int category, long courseId, String courseName, String courseIntro, String routePath, int level, int stage, String localIndex, String webUrl, String videoUrl, String docUrl, String audioUrl, int subCategory, int duration, int retryCount, boolean finished, int mask, f marker) {
        // Bit values follow argument order: 1 is id, 4 category, 8 courseId, 32 courseIntro, and
        // so on up to 131072 for finished. Bits 2 and 16 are never tested, so serialNo and
        // courseName always pass through. Ints default to 0, courseId to 0L, strings to "" and
        // finished to false. For example, mask 96 (32 + 64) keeps every argument except
        // courseIntro and routePath, which become "". The duration check is written with == 0 but
        // behaves the same way.
        this((mask & 1) != 0 ? 0 : id, serialNo, (mask & 4) != 0 ? 0 : category, (mask & 8) != 0 ? 0L : courseId, courseName, (mask & 32) != 0 ? "" : courseIntro, (mask & 64) != 0 ? "" : routePath, (mask & 128) != 0 ? 0 : level, (mask & 256) != 0 ? 0 : stage, (mask & 512) != 0 ? "" : localIndex, (mask & 1024) != 0 ? "" : webUrl, (mask & 2048) != 0 ? "" : videoUrl, (mask & 4096) != 0 ? "" : docUrl, (mask & 8192) != 0 ? "" : audioUrl, (mask & 16384) != 0 ? 0 : subCategory, (mask & 32768) == 0 ? duration : 0, (mask & 65536) != 0 ? 0 : retryCount, (mask & 131072) != 0 ? false : finished);
    }

    public final String getAudioUrl() {
        return this.audioUrl;
    }

    public final int getCategory() {
        return this.category;
    }

    public final long getCourseId() {
        return this.courseId;
    }

    public final String getCourseIntro() {
        return this.courseIntro;
    }

    public final String getCourseName() {
        return this.courseName;
    }

    public final String getDocUrl() {
        return this.docUrl;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final boolean getFinished() {
        return this.finished;
    }

    public final int getId() {
        return this.id;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getLocalIndex() {
        return this.localIndex;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final String getRoutePath() {
        return this.routePath;
    }

    public final String getSerialNo() {
        return this.serialNo;
    }

    public final int getStage() {
        return this.stage;
    }

    public final int getSubCategory() {
        return this.subCategory;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    public final void setCategory(int category) {
        this.category = category;
    }

    public final void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public final void setCourseIntro(String courseIntro) {
        // Same j.e step the constructor applies to courseIntro, but keyed with "<set-?>" rather
        // than the parameter name.
        j.e(courseIntro, "<set-?>");
        this.courseIntro = courseIntro;
    }

    public final void setCourseName(String courseName) {
        // Mirrors setCourseIntro: j.e runs with "<set-?>" before the field is overwritten.
        j.e(courseName, "<set-?>");
        this.courseName = courseName;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * No range check is made, so any int, including a negative one, is stored as given.
     */
    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
