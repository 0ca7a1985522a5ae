package pro.zentarel.mercury.business.data.api;

/**
 * A case with its sub cases.
 */
public interface IMrcCase {

    /**
     * loadSubCase replaces this list on each call.
     */
    public MrcList getSubCases();
}
