package pro.zentarel.mercury.business.data.api;

/**
 * A document of a case, with its author like a comment.
 */
public class MrcCaseDocument extends MrcComment {
}
