/*
 * Serializable update info: latest version string, download URL, force-update flag and update
 * notes.
 */
package android.edu.business.domain;

import java.io.Serializable;

/**
 * 版本信息
 */
public class Version implements Serializable {


    public String latestVer;//最新版本号

    public String latestVerUrl;//最新版本下载地址

    public boolean forceUpdate;//是否需要强制更新，true-是，false-非强制更新

    public String directions;//更新说明
}
