/*
 * Wraps a list of LineInfo lines in one object.
 */
package lyric.model;

import java.util.List;

public class LineList {
    public List<LineInfo> lines;
}
