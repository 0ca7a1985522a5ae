package pro.zentarel.mercury.business.data.api;

/**
 * A trace that the BPM side left in a case's history; its type code is the trace type code.
 */
public class BpmCaseHistoryStream extends MrcCaseHistoryStream {
}
