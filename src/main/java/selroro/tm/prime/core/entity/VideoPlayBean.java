/*
 * Pairs a video id with its list of stream maps, which starts out empty.
 */
package selroro.tm.prime.core.entity;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayBean {
    public String vid;
    public List<FmtStreamMap> currentMaps = new ArrayList<FmtStreamMap>();
}
