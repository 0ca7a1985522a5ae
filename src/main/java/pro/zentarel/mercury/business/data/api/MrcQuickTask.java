package pro.zentarel.mercury.business.data.api;

/**
 * A quick task on a case, with its author like a comment.
 */
public class MrcQuickTask extends MrcComment {
}
