/*
 * Holds one case's fields and child lists; CaseBusiness sets its id, creation time, SCN and
 * history on save, and rebuilds subCases on each sub case load.
 */
package pro.zentarel.mercury.entities.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import pro.zentarel.mercury.business.data.api.*;
import pro.zentarel.mercury.logic.api.data.GroupCase2ParticipantParticipant2Role;

/**
 * The persistent case.
 */
@Getter @Setter
public class Case extends MrcObject implements IMrcCase {

    private Long typeId;
    private String typeName;
    private String inventoryNumber;
    /**
     * Id of the parent case; sub case loads find children by it.
     */
    private Long parentId;
    private Long groupCaseId;
    private Long bpmId;
    private Long statusId;
    private Boolean closed;
    private Calendar created;
    private Long systemChangeNumber;
    private List<GroupCase2ParticipantParticipant2Role> participants = new ArrayList<>();
    /**
     * Filled only by a sub case load; save leaves it as it is.
     */
    private MrcList subCases = new MrcList();
    private List<MrcCaseHistoryStream> history = new ArrayList<>();
    private List<MrcComment> comments = new ArrayList<>();
    private List<MrcQuickTask> quickTasks = new ArrayList<>();
    private List<MrcCaseDocument> documents = new ArrayList<>();
}
