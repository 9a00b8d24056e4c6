/*
 * Serializable record of one media file: its paths and name, size, duration, database id, access
 * and hidden flags, and category, plus count, selection and modified-date values. The fixed
 * serialVersionUID keeps the serialized form stable across builds as long as the fields stay
 * compatible.
 */
package selroro.tm.prime.core.entity;

import java.io.Serializable;

public class MediaFileInfo implements Serializable {
    private static final long serialVersionUID = 401314654472890540L;
    public String folderPath = "";
    public String filePath = "";
    public String fileName = "";
    public long fileSize;
    public long duration;
    public long dbId;
    public int Count;
    public boolean canRead, canWrite, isHidden;
    public FileCategory fileType;
    public boolean Selected;
    public long ModifiedDate;

    public static enum FileCategory implements Serializable {
        Music, Video, Picture, Doc, Apk, Other, Albums, PicBack
    }
}
