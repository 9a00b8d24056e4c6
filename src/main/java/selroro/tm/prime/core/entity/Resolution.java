/*
 * Holder for one available stream option: an id, resolution, format and type strings, a
 * ResolutionNote tier, and a picture string, all set by the constructor.
 */
package selroro.tm.prime.core.entity;

import selroro.tm.prime.core.ResolutionNote;

public class Resolution {
    public String id;
    public String resolution;
    public String format;
    public String type;
    public ResolutionNote notes;
    public String pic;

    public Resolution(String _id, String _resolution, String _format, String _type, ResolutionNote _notes, String _pic)
    {
        id = _id;
        resolution = _resolution;
        format = _format;
        type = _type;
        notes = _notes;
        pic = _pic;
    }
}
