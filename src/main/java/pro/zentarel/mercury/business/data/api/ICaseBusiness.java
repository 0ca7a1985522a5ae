/*
 * Declares the case service over Mrc wrapper types. It covers find, save and remove by id or id
 * list, and database and Lucene searches that return an MrcPagedResult for an IPage. It also
 * covers loading sub-cases to a depth, reading and updating named case parameters, loading
 * history, comment, task and document lists, and turning loaded results into DOM Documents. Each
 * method takes a Context first, and all but the first three declare MercuryException.
 */
package pro.zentarel.mercury.business.data.api;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

import pro.zentarel.mercury.business.MCaseBusiness;
import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.cse.CredentialsMode;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.api.data.GroupCase2ParticipantParticipant2Role;
import pro.zentarel.mercury.logic.paging.IPage;

public interface ICaseBusiness extends MCaseBusiness {

    /**
     * Takes a token and returns a ConnectionStatus without declaring MercuryException, so callers
     * need no checked-exception handling here.
     */
    public ConnectionStatus echoStatus(Context context, String token);

    public MrcObject persistentClassNewInstance(Context context);

    public MrcPagedResult pagedResultNewInstance(Context context);

    public MrcObject find(Context context, Long id) throws MercuryException;

    public MrcObject findFirst(Context context) throws MercuryException;

    /**
     * Returns a Long rather than the entity; removeList below maps a list of ids to a list of
     * Longs.
     */
    public Long remove(Context context, Long id) throws MercuryException;

    public List<Long> removeList(Context context, List<Long> ids) throws MercuryException;

    public MrcList findByIdList(Context context, List<Long> idList) throws MercuryException;

    /**
     * createProcess is a primitive boolean here, while ICaseBusinessXML.saveXML takes a boxed
     * Boolean for the same flag.
     */
    public MrcObject save(Context context, MrcObject entityObj, boolean createProcess) throws MercuryException;

    /**
     * Takes a full MrcObject like save but returns only a Long instead of an object.
     */
    public Long initModel(Context context, MrcObject entityObj, boolean createProcess) throws MercuryException;

    public Long changeModel(Context context, Long id, Long typeId, boolean createProcess) throws MercuryException;

    /**
     * A single createProcess value covers every item in the MrcList.
     */
    public MrcList saveList(Context context, MrcList entityObjArr, boolean createProcess) throws MercuryException;

    /**
     * Filters combine the params map, credentials mode, primary key, inventory number,
     * participant-role groups, case header, a start and end Calendar range and a boxed closed
     * flag; results come back one IPage at a time.
     */
    public MrcPagedResult searchInDB(Context context, Map<String, String> params, CredentialsMode credentialsMode, String pk, String caseInventoryNumber, List<GroupCase2ParticipantParticipant2Role> participants, CaseHeader caseHeader, Calendar startDate, Calendar endDate, Boolean closed, IPage page) throws MercuryException;

    /**
     * The Lucene search variants differ only in input: a params map with credentials mode, one
     * query string, a map of queries, a single id or an inventory code.
     */
    public MrcPagedResult searchLuceneByParams(Context context, Map<String, String> params, CredentialsMode credentialsMode, IPage page) throws MercuryException;

    public MrcPagedResult searchLuceneByQuery(Context context, String query, IPage page) throws MercuryException;

    public MrcPagedResult searchLuceneWithQueries(Context context, Map<String, String> queries, IPage page) throws MercuryException;

    public MrcObject searchLuceneById(Context context, Long id) throws MercuryException;

    public MrcPagedResult searchLuceneByInventoryCode(Context context, String inventoryCode, IPage page) throws MercuryException;

    public MrcObject findLastByBpmId(Context context, Long bpmId) throws MercuryException;

    public MrcList findByGroupCaseIds(Context context, List<Long> ids) throws MercuryException;

    /**
     * depth is a plain int; loadSubCase returns one IMrcCase while loadSubCaseList returns a paged
     * result for the same inputs.
     */
    public IMrcCase loadSubCase(Context context, Long caseId, String caseTypeCode, int depth) throws MercuryException;

    public MrcPagedResult loadSubCaseList(Context context, Long caseId, String caseTypeCode, int depth, IPage page) throws MercuryException;

    public MrcPagedResult loadLastUpdated(Context context, IPage page) throws MercuryException;

    public MrcPagedResult loadLastUpdatedByTypeCodes(Context context, Set<String> typeCodes, IPage pageDefinition) throws MercuryException;

    public Long getSystemChangeNumber(Context context, Long caseId) throws MercuryException;

    public MrcSimplePropertyMapGroupedByCaseId getCaseParamsByParamNames(Context context, Long caseId, Set<String> paramNames) throws MercuryException;

    /**
     * Takes and returns MrcSimplePropertyMapGroupedByCaseId; updateCasesParamsByParams uses the
     * same shape in list form.
     */
    public MrcSimplePropertyMapGroupedByCaseId updateCaseParamsByParams(Context context, MrcSimplePropertyMapGroupedByCaseId caseParams) throws MercuryException;

    public List<MrcSimplePropertyMapGroupedByCaseId> updateCasesParamsByParams(Context context, List<MrcSimplePropertyMapGroupedByCaseId> casesParams) throws MercuryException;

    public Long checkCaseStatus(Context context, Long caseId) throws MercuryException;

    /**
     * Takes a Case entity, not an MrcObject, and returns a String-to-String map.
     */
    public Map<String, String> validateMrcObject(Context context, Case mrcObject) throws MercuryException;

    public List<MrcCaseHistoryStream> loadCaseHistoryStream(Context context, Long caseId, Boolean includeCaseHeaders) throws MercuryException;

    /**
     * traceTypeCodes narrows the stream by code; addMessageText is a boxed Boolean like the other
     * include flags in this group.
     */
    public List<BpmCaseHistoryStream> loadBpmCaseHistoryStream(Context context, Long caseId, Set<String> traceTypeCodes, Boolean addMessageText) throws MercuryException;

    public MrcList loadCaseHistoryTraces(Context context, Long caseId, Boolean addMessageText) throws MercuryException;

    public List<MrcComment> loadCaseComments(Context context, Long caseId, Boolean addAuthorName) throws MercuryException;

    public List<MrcQuickTask> loadCaseQuickTasks(Context context, Long caseId, Boolean addAuthorName) throws MercuryException;

    public List<MrcCaseDocument> loadCaseDocuments(Context context, Long caseId, Boolean addAuthorName) throws MercuryException;

    public MrcObject findByPKProperty(Context context, String pk, String pkValue) throws MercuryException;

    /**
     * These three take results that were already loaded and return them as DOM Documents, the form
     * ICaseBusinessXML returns.
     */
    public Document loadMrcObjectXML(Context context, MrcObject mrcObject) throws MercuryException;

    public Document loadMrcListXML(Context context, MrcList mrcList) throws MercuryException;

    public Document loadMrcPagedResultXML(Context context, MrcPagedResult mrcPagedResult) throws MercuryException;

    public MrcObject loadSampleByTypeCode(Context context, String typeCode) throws MercuryException;
    
    public MrcObject loadSampleByTypeName(Context context, String typeName) throws MercuryException;
    
    public void clearQueryCache(Context context) throws MercuryException;
} // ICaseBusiness
