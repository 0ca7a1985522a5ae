/*
 * Declares XML-facing case operations that mirror much of ICaseBusiness, with the same Context,
 * id, search and paging inputs. Each read returns an org.w3c.dom.Document, and the two writes
 * accept an org.w3c.dom.Element. It extends neither ICaseBusiness nor MCaseBusiness, and every
 * method declares MercuryException.
 */
package pro.zentarel.mercury.business.data.api;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.cse.CredentialsMode;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.api.data.GroupCase2ParticipantParticipant2Role;
import pro.zentarel.mercury.logic.paging.IPage;

public interface ICaseBusinessXML {

    /**
     * Takes the same case id, type code and depth as ICaseBusiness.loadSubCase, and the list form
     * also takes an IPage.
     */
    public Document loadSubCaseXML(Context context, Long caseId, String caseTypeCode, int depth) throws MercuryException;

    public Document loadSubCaseListXML(Context context, Long caseId, String caseTypeCode, int depth, IPage page) throws MercuryException;

    /**
     * Takes a case id and depth but no case type code, unlike the sub-case methods.
     */
    public Document loadCaseXML(Context context, Long caseId, int depth) throws MercuryException;

    public Document findXML(Context context, Long id) throws MercuryException;

    public Document findFirstXML(Context context) throws MercuryException;

    public Document findByIdListXML(Context context, List<Long> idList) throws MercuryException;

    /**
     * Input is a DOM Element rather than an MrcObject, and createProcess is a boxed Boolean.
     */
    public Document saveXML(Context context, Element entityObj, Boolean createProcess) throws MercuryException;

    /**
     * Returns a Long, not a Document, matching initModel.
     */
    public Long initModelXML(Context context, Element entityObj, Boolean createProcess) throws MercuryException;

    /**
     * Same filter set as ICaseBusiness.searchInDB; here the participant list is named groups and
     * the date bounds from and to.
     */
    public Document searchInDBXML(Context context, Map<String, String> params, CredentialsMode credentialsMode, String pk, String caseInventoryNumber, List<GroupCase2ParticipantParticipant2Role> groups, CaseHeader caseHeader, Calendar from, Calendar to, Boolean closed, IPage page) throws MercuryException;

    public Document searchLuceneByParamsXML(Context context, Map<String, String> params, CredentialsMode credentialsMode, IPage page) throws MercuryException;

    public Document searchLuceneByQueryXML(Context context, String query, IPage page) throws MercuryException;

    public Document searchLuceneWithQueriesXML(Context context, Map<String, String> queries, IPage page) throws MercuryException;

    public Document searchLuceneByIdXML(Context context, Long caseId) throws MercuryException;

    public Document searchLuceneByInventoryCodeXML(Context context, String query, IPage page) throws MercuryException;

    public Document findLastByBpmIdXML(Context context, Long bpmId) throws MercuryException;

    /**
     * Takes a list of group case ids and returns one Document, with no IPage parameter.
     */
    public Document findByGroupCaseIdsXML(Context context, List<Long> ids) throws MercuryException;

    public Document loadLastUpdatedXML(Context context, IPage page) throws MercuryException;

    public Document loadLastUpdatedByTypeCodesXML(Context context, Set<String> typeCodes, IPage page) throws MercuryException;

    public Document loadCaseHistoryTracesXML(Context context, Long caseId, Boolean addMessageText) throws MercuryException;

    public Document findByPKPropertyXML(Context context, String pk, String pkValue) throws MercuryException;

    public Document loadSampleByTypeCodeXML(Context context, String typeCode) throws MercuryException;

    public Document loadSampleByTypeNameXML(Context context, String typeName) throws MercuryException;
}
