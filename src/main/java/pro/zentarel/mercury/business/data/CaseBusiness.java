/*
 * Keeps cases in memory and runs the case jobs on them. The private save is the one write path: it
 * gives a new case an id from a counter, a creation time, authors for unauthored comments, quick
 * tasks and documents, a history entry and the next system change number. The store is a map
 * sorted by id, so every scan that all() starts walks cases in ascending id order, which
 * findFirst, findLastByBpmId and the sample lookup rely on. Search and load jobs filter that scan
 * and cut it to a page with paged(), while the Lucene, XML and BPM jobs throw a MercuryException
 * through notBuilt.
 */
package pro.zentarel.mercury.business.data;

import java.util.*;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.w3c.dom.Document;

import pro.zentarel.mercury.business.data.api.*;
import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.cse.CredentialsMode;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.api.data.GroupCase2ParticipantParticipant2Role;
import pro.zentarel.mercury.logic.paging.IPage;

/**
 * The case jobs over an in-memory store of cases.
 */
public class CaseBusiness implements ICaseBusiness {

    /**
     * A concurrent skip-list map keyed by id, so scans see the lowest id first and descendingMap
     * gives the highest first.
     */
    private final NavigableMap<Long, Case> cases = new ConcurrentSkipListMap<>();
    /**
     * Id counter; the first generated id is 1, and it advances only when a saved case has no id
     * yet.
     */
    private final AtomicLong ids = new AtomicLong();
    /**
     * Raised on every save, so a larger system change number means a later save;
     * loadLastUpdatedByTypeCodes sorts by it.
     */
    private final AtomicLong scn = new AtomicLong();
    /**
     * User name to full name, refreshed from the context on each save and read by authorNames; a
     * user who never saved has no entry, so the looked-up name is null.
     */
    private final Map<String, String> fullNames = Collections.synchronizedMap(new HashMap<>());
    /**
     * Texts of history message codes, read by texts(); getString throws MissingResourceException
     * for a code the bundle lacks.
     */
    private final ResourceBundle messages = ResourceBundle.getBundle("messages");

    public ConnectionStatus echoStatus(Context context, String token) {
        return new ConnectionStatus(token, context.getUserName());
    }

    public MrcObject persistentClassNewInstance(Context context) {
        return new Case();
    }

    public MrcPagedResult pagedResultNewInstance(Context context) {
        return new MrcPagedResult();
    }

    /**
     * Gives null for an unknown id, unlike get(), which throws.
     */
    public MrcObject find(Context context, Long id) {
        return cases.get(id);
    }

    /**
     * Lookup used by most jobs: a missing id throws a MercuryException whose message holds the id.
     */
    private Case get(Long id) throws MercuryException {
        Case c = cases.get(id);
        if (c == null) throw new MercuryException("Case " + id + " not found");
        return c;
    }

    /**
     * The case with the lowest id, or null when the store is empty.
     */
    public MrcObject findFirst(Context context) {
        return cases.values().stream().findFirst().orElse(null);
    }

    /**
     * Goes through get(), so removing the same id twice fails the second time.
     */
    public Long remove(Context context, Long id) throws MercuryException {
        cases.remove(get(id).getId());
        return id;
    }

    /**
     * Removes one by one; if an id is missing the loop stops there and the ids before it stay
     * removed.
     */
    public List<Long> removeList(Context context, List<Long> ids) throws MercuryException {
        for (Long id : ids) remove(context, id);
        return ids;
    }

    /**
     * The result keeps the order of idList; any unknown id throws and no list is returned.
     */
    public MrcList findByIdList(Context context, List<Long> idList) throws MercuryException {
        MrcList list = new MrcList();
        for (Long id : idList) list.add(get(id));
        return list;
    }

    /**
     * A plain MrcObject is turned into a new Case carrying its id, type code and params; a Case is
     * stored as the same object, so later changes to it show in the store.
     */
    public MrcObject save(Context context, MrcObject entityObj, boolean createProcess) throws MercuryException {
        Case c = entityObj instanceof Case ca ? ca : new Case();
        if (c != entityObj) {
            c.setId(entityObj.getId());
            c.setTypeCode(entityObj.getTypeCode());
            c.setParams(entityObj.getParams());
        }
        // Every public save path ends in the private save with a message code: this one uses
        // MC001, changeModel MC002 and the param updates MC003.
        return save(context, c, "MC001", createProcess);
    }

    /** Stores the case with the next SCN and a history entry of that message code. */
    private synchronized Case save(Context context, Case c, String messageCode, boolean createProcess) throws MercuryException {
        String user = context.getUserName();
        // Checked first, so a save that asks for a process throws before the case gets an id, a
        // history entry or an SCN.
        if (createProcess) notBuilt("BPM");
        if (c.getId() == null) c.setId(ids.incrementAndGet());
        if (c.getCreated() == null) c.setCreated(Calendar.getInstance());
        // Records the caller's full name so authorNames can show it later.
        fullNames.put(user, context.getFullName());
        // Fills the author only where it is empty, so items saved earlier keep the user who first
        // saved them.
        Stream.of(c.getComments(), c.getQuickTasks(), c.getDocuments()).flatMap(List::stream)
                .filter(a -> a.getAuthor() == null).forEach(a -> a.setAuthor(user));
        MrcCaseHistoryStream entry = new MrcCaseHistoryStream();
        entry.setDate(Calendar.getInstance());
        entry.setAuthor(user);
        entry.setMessageCode(messageCode);
        c.getHistory().add(entry);
        // Each save raises the SCN by exactly one; in a fresh store three saves give 1, 2 and 3.
        c.setSystemChangeNumber(scn.incrementAndGet());
        // Putting an existing id again replaces the stored entry.
        cases.put(c.getId(), c);
        return c;
    }

    public Long initModel(Context context, MrcObject entityObj, boolean createProcess) throws MercuryException {
        return save(context, entityObj, createProcess).getId();
    }

    public Long changeModel(Context context, Long id, Long typeId, boolean createProcess) throws MercuryException {
        Case c = get(id);
        // The type comes from the first case, in id order, whose typeId matches; with none, a
        // MercuryException is thrown before the case is changed.
        Case type = all(o -> typeId.equals(o.getTypeId())).findFirst().orElseThrow(() -> new MercuryException("Type " + typeId + " not found"));
        c.setTypeId(typeId);
        c.setTypeCode(type.getTypeCode());
        c.setTypeName(type.getTypeName());
        return save(context, c, "MC002", createProcess).getId();
    }

    /**
     * Objects are saved in order; a failure stops the loop with the earlier ones already stored.
     */
    public MrcList saveList(Context context, MrcList entityObjArr, boolean createProcess) throws MercuryException {
        MrcList list = new MrcList();
        for (MrcObject o : entityObjArr) list.add(save(context, o, createProcess));
        return list;
    }

    /**
     * Every scan starts here, in ascending id order.
     */
    private Stream<Case> all(Predicate<Case> filter) {
        return cases.values().stream().filter(filter);
    }

    /**
     * Collects all matches first so total is the full count, then skips the offset and takes the
     * size. Two matches with Page(1, 1) give total 2 and only the second match; a null page
     * returns everything.
     */
    private static MrcPagedResult paged(Stream<? extends MrcObject> objects, IPage page) {
        List<? extends MrcObject> all = objects.toList();
        MrcPagedResult result = new MrcPagedResult();
        result.setTotal(all.size());
        all.stream().skip(page == null ? 0 : page.getOffset()).limit(page == null ? all.size() : page.getSize()).forEach(result::add);
        return result;
    }

    /**
     * A null filter matches any value; otherwise equals decides, so a Boolean filter of true does
     * not match a null value.
     */
    private static boolean is(Object filter, Object value) {
        return filter == null || filter.equals(value);
    }

    /**
     * All given criteria must hold and each null one is skipped: every params entry must equal the
     * case's param, PARTICIPANT mode keeps cases listing the caller's user name, pk is compared
     * with the id as a decimal string, participants must all be among the case's, the header's
     * non-null fields must match, and created must lie between startDate and endDate with both
     * ends included.
     */
    public MrcPagedResult searchInDB(Context context, Map<String, String> params, CredentialsMode credentialsMode, String pk, String caseInventoryNumber, List<GroupCase2ParticipantParticipant2Role> participants, CaseHeader caseHeader, Calendar startDate, Calendar endDate, Boolean closed, IPage page) {
        return paged(all(c -> (params == null || params.entrySet().stream().allMatch(p -> p.getValue().equals(c.getParams().get(p.getKey()))))
                && (credentialsMode != CredentialsMode.PARTICIPANT || c.getParticipants().stream().anyMatch(p -> p.getParticipant().equals(context.getUserName())))
                && is(pk, c.getId().toString()) && is(caseInventoryNumber, c.getInventoryNumber())
                && (participants == null || c.getParticipants().containsAll(participants))
                && (caseHeader == null || is(caseHeader.getId(), c.getId()) && is(caseHeader.getTypeCode(), c.getTypeCode())
                        && is(caseHeader.getInventoryNumber(), c.getInventoryNumber()))
                && (startDate == null || !c.getCreated().before(startDate))
                && (endDate == null || !c.getCreated().after(endDate)) && is(closed, c.getClosed())), page);
    }

    public MrcPagedResult searchLuceneByParams(Context context, Map<String, String> params, CredentialsMode credentialsMode, IPage page) throws MercuryException {
        return notBuilt("Lucene");
    }

    public MrcPagedResult searchLuceneByQuery(Context context, String query, IPage page) throws MercuryException {
        return notBuilt("Lucene");
    }

    public MrcPagedResult searchLuceneWithQueries(Context context, Map<String, String> queries, IPage page) throws MercuryException {
        return notBuilt("Lucene");
    }

    public MrcObject searchLuceneById(Context context, Long id) throws MercuryException {
        return notBuilt("Lucene");
    }

    public MrcPagedResult searchLuceneByInventoryCode(Context context, String inventoryCode, IPage page) throws MercuryException {
        return notBuilt("Lucene");
    }

    /** A job whose part is not in this build. */
    private static <T> T notBuilt(String part) throws MercuryException {
        // The generic return type lets each job use this as its result, though it always throws.
        throw new MercuryException("The " + part + " jobs are not in this build");
    }

    public MrcObject findLastByBpmId(Context context, Long bpmId) {
        // reduce keeps the last match, which is the one with the highest id; null when there is
        // none.
        return all(c -> bpmId.equals(c.getBpmId())).reduce((a, b) -> b).orElse(null);
    }

    public MrcList findByGroupCaseIds(Context context, List<Long> ids) {
        MrcList list = new MrcList();
        // Picks cases whose group case id is in ids; the result follows case id order, not the
        // order of ids.
        all(c -> ids.contains(c.getGroupCaseId())).forEach(list::add);
        return list;
    }

    public IMrcCase loadSubCase(Context context, Long caseId, String caseTypeCode, int depth) throws MercuryException {
        Case c = get(caseId);
        fill(c, caseTypeCode, depth);
        return c;
    }

    /**
     * Resets the sub case list of every visited case before filling it, so a load replaces what an
     * earlier load put there. depth counts levels: 0 leaves the list empty, 1 adds the children
     * whose parentId is this case, 2 adds their children too; a given typeCode must match at each
     * level, and a child that fails it is not descended into.
     */
    private void fill(Case c, String typeCode, int depth) {
        c.setSubCases(new MrcList());
        if (depth <= 0) return;
        all(s -> c.getId().equals(s.getParentId()) && is(typeCode, s.getTypeCode())).forEach(s -> {
            fill(s, typeCode, depth - 1);
            c.getSubCases().add(s);
        });
    }

    public MrcPagedResult loadSubCaseList(Context context, Long caseId, String caseTypeCode, int depth, IPage page) throws MercuryException {
        // total counts all sub cases the load found before the page cuts them.
        return paged(loadSubCase(context, caseId, caseTypeCode, depth).getSubCases().stream(), page);
    }

    public MrcPagedResult loadLastUpdated(Context context, IPage page) {
        return loadLastUpdatedByTypeCodes(context, null, page);
    }

    public MrcPagedResult loadLastUpdatedByTypeCodes(Context context, Set<String> typeCodes, IPage pageDefinition) {
        // Newest SCN first; a null set keeps every type.
        return paged(all(c -> typeCodes == null || typeCodes.contains(c.getTypeCode()))
                .sorted(Comparator.comparing(Case::getSystemChangeNumber).reversed()), pageDefinition);
    }

    public Long getSystemChangeNumber(Context context, Long caseId) throws MercuryException {
        return get(caseId).getSystemChangeNumber();
    }

    public MrcSimplePropertyMapGroupedByCaseId getCaseParamsByParamNames(Context context, Long caseId, Set<String> paramNames) throws MercuryException {
        // Works on a copy so retainAll leaves the stored params alone; names the case lacks are
        // simply absent, and insertion order is kept.
        Map<String, String> params = new LinkedHashMap<>(get(caseId).getParams());
        params.keySet().retainAll(paramNames);
        MrcSimplePropertyMapGroupedByCaseId result = new MrcSimplePropertyMapGroupedByCaseId();
        result.put(caseId, params);
        return result;
    }

    /**
     * For each case: merge the new values, save with MC003 (which adds a history entry and raises
     * the SCN), then read back only the names just written. An unknown case id throws midway, and
     * the cases before it stay updated.
     */
    public MrcSimplePropertyMapGroupedByCaseId updateCaseParamsByParams(Context context, MrcSimplePropertyMapGroupedByCaseId caseParams) throws MercuryException {
        MrcSimplePropertyMapGroupedByCaseId result = new MrcSimplePropertyMapGroupedByCaseId();
        for (var e : caseParams.entrySet()) {
            Case c = get(e.getKey());
            c.getParams().putAll(e.getValue());
            save(context, c, "MC003", false);
            result.putAll(getCaseParamsByParamNames(context, c.getId(), e.getValue().keySet()));
        }
        return result;
    }

    public List<MrcSimplePropertyMapGroupedByCaseId> updateCasesParamsByParams(Context context, List<MrcSimplePropertyMapGroupedByCaseId> casesParams) throws MercuryException {
        List<MrcSimplePropertyMapGroupedByCaseId> result = new ArrayList<>();
        for (var caseParams : casesParams) result.add(updateCaseParamsByParams(context, caseParams));
        return result;
    }

    public Long checkCaseStatus(Context context, Long caseId) throws MercuryException {
        return get(caseId).getStatusId();
    }

    /**
     * An empty map means valid. The inventory number check skips the case with the same id, so
     * revalidating a stored case does not flag itself; a case with a null id is compared with
     * every stored case.
     */
    public Map<String, String> validateMrcObject(Context context, Case mrcObject) {
        Map<String, String> errors = new LinkedHashMap<>();
        String number = mrcObject.getInventoryNumber();
        if (mrcObject.getTypeCode() == null) errors.put("typeCode", "The type code is missing");
        if (number != null && all(c -> number.equals(c.getInventoryNumber()) && !c.getId().equals(mrcObject.getId())).findAny().isPresent()) {
            errors.put("inventoryNumber", "The inventory number " + number + " is used by another case");
        }
        return errors;
    }

    public List<MrcCaseHistoryStream> loadCaseHistoryStream(Context context, Long caseId, Boolean includeCaseHeaders) throws MercuryException {
        Case c = get(caseId);
        // The header is built only for an explicit TRUE; null or false give no header.
        CaseHeader header = Boolean.TRUE.equals(includeCaseHeaders) ? new CaseHeader(c.getId(), c.getTypeCode(), c.getInventoryNumber()) : null;
        // Non-BPM entries only. toList makes a new list but holds the stored entry objects, so the
        // header set next stays on them until a later call sets it again.
        List<MrcCaseHistoryStream> history = c.getHistory().stream().filter(h -> !(h instanceof BpmCaseHistoryStream)).toList();
        history.forEach(h -> h.setCaseHeader(header));
        return history;
    }

    public List<BpmCaseHistoryStream> loadBpmCaseHistoryStream(Context context, Long caseId, Set<String> traceTypeCodes, Boolean addMessageText) throws MercuryException {
        // BPM traces only, kept by trace type code when a set is given.
        return texts(get(caseId).getHistory().stream().filter(h -> h instanceof BpmCaseHistoryStream).map(BpmCaseHistoryStream.class::cast)
                .filter(h -> traceTypeCodes == null || traceTypeCodes.contains(h.getTypeCode())).toList(), addMessageText);
    }

    public MrcList loadCaseHistoryTraces(Context context, Long caseId, Boolean addMessageText) throws MercuryException {
        MrcList list = new MrcList();
        // All entries, BPM traces included.
        list.addAll(texts(get(caseId).getHistory(), addMessageText));
        return list;
    }

    private <T extends MrcCaseHistoryStream> List<T> texts(List<T> entries, Boolean addMessageText) {
        // Sets the text for an explicit TRUE and clears it otherwise, on the stored entries
        // themselves.
        entries.forEach(h -> h.setMessageText(Boolean.TRUE.equals(addMessageText) ? messages.getString(h.getMessageCode()) : null));
        return entries;
    }

    public List<MrcComment> loadCaseComments(Context context, Long caseId, Boolean addAuthorName) throws MercuryException {
        return authorNames(get(caseId).getComments(), addAuthorName);
    }

    public List<MrcQuickTask> loadCaseQuickTasks(Context context, Long caseId, Boolean addAuthorName) throws MercuryException {
        return authorNames(get(caseId).getQuickTasks(), addAuthorName);
    }

    public List<MrcCaseDocument> loadCaseDocuments(Context context, Long caseId, Boolean addAuthorName) throws MercuryException {
        return authorNames(get(caseId).getDocuments(), addAuthorName);
    }

    private <T extends MrcComment> List<T> authorNames(List<T> items, Boolean addAuthorName) {
        // Same pattern as texts(): the full name for an explicit TRUE, null otherwise, written
        // onto the stored items.
        items.forEach(a -> a.setAuthorName(Boolean.TRUE.equals(addAuthorName) ? fullNames.get(a.getAuthor()) : null));
        return items;
    }

    public MrcObject findByPKProperty(Context context, String pk, String pkValue) {
        // First case in id order whose param named pk equals pkValue; null when none matches.
        return all(c -> pkValue.equals(c.getParams().get(pk))).findFirst().orElse(null);
    }

    public Document loadMrcObjectXML(Context context, MrcObject mrcObject) throws MercuryException {
        return notBuilt("XML");
    }

    public Document loadMrcListXML(Context context, MrcList mrcList) throws MercuryException {
        return notBuilt("XML");
    }

    public Document loadMrcPagedResultXML(Context context, MrcPagedResult mrcPagedResult) throws MercuryException {
        return notBuilt("XML");
    }

    public MrcObject loadSampleByTypeCode(Context context, String typeCode) throws MercuryException {
        return sample(c -> typeCode.equals(c.getTypeCode()), typeCode);
    }

    public MrcObject loadSampleByTypeName(Context context, String typeName) throws MercuryException {
        return sample(c -> typeName.equals(c.getTypeName()), typeName);
    }

    /** A new case with the type and the param names of the newest case of that type. */
    private MrcObject sample(Predicate<Case> ofType, String type) throws MercuryException {
        // descendingMap walks from the highest id, so the first match is the newest case of that
        // type; with none, a MercuryException is thrown.
        Case last = cases.descendingMap().values().stream().filter(ofType).findFirst().orElseThrow(() -> new MercuryException("No case of type " + type));
        Case sample = new Case();
        sample.setTypeId(last.getTypeId());
        sample.setTypeCode(last.getTypeCode());
        sample.setTypeName(last.getTypeName());
        // Param names only, each with an empty value.
        last.getParams().keySet().forEach(name -> sample.getParams().put(name, ""));
        return sample;
    }

    public void clearQueryCache(Context context) throws MercuryException {
        notBuilt("Lucene");
    }
}
