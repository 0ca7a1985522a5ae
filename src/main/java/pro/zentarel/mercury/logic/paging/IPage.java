package pro.zentarel.mercury.logic.paging;

/**
 * The slice of results that comes back: offset of its first item and its size.
 */
public interface IPage {

    /**
     * Count of matches skipped; 0 starts at the first match.
     */
    public int getOffset();

    public int getSize();
}
