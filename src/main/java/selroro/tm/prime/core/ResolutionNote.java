/*
 * Tier labels for a video resolution, attached to each Resolution through its notes field.
 */
package selroro.tm.prime.core;

public enum ResolutionNote {
    HD,
    MHD,
    LHD,
    XLHD
}
