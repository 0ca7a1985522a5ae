package pro.zentarel.mercury.business.data.api;

import java.util.Calendar;

import lombok.Getter;
import lombok.Setter;

/**
 * An entry of a case's history: when, who, its message code and, when asked, its text and the
 * case's header.
 */
@Getter @Setter
public class MrcCaseHistoryStream extends MrcObject {

    private Calendar date;
    private String author;
    /**
     * Key into the messages bundle; it must be present there when texts are asked for.
     */
    private String messageCode;
    private String messageText;
    private CaseHeader caseHeader;
}
