package android.edu.business.domain.counseling;

import java.io.Serializable;
import java.util.List;

/**
 * 预约进度
 */
public class ReferProgress implements Serializable {

    public int stepStatus;//预约进度 1 进行中 2 完成 3 失败
    /**
     * curStep is a bare int; check it against the size of steps before indexing.
     */
    public int curStep;//当前步骤
    public List<ReferStep> steps;//预约步骤
}
