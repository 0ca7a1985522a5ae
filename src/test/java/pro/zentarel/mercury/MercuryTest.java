/*
 * Runs the case jobs end to end on the CaseBusiness that a started Mercury hands out, with one
 * main caller. A helper builds a case through persistentClassNewInstance, sets its type code,
 * inventory number, parent and params, and saves it. Each test then checks one area: lookups and
 * removal, searches and pages, sub case trees, param updates and SCNs, type changes and samples,
 * validation, and history and comments with their authors.
 */
package pro.zentarel.mercury;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import pro.zentarel.mercury.business.data.api.*;
import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.cse.CredentialsMode;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.api.data.GroupCase2ParticipantParticipant2Role;
import pro.zentarel.mercury.logic.paging.Page;

/** The case jobs as a caller runs them on a started Mercury. */
class MercuryTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty store and ids
     * from 1.
     */
    final Mercury mercury = new Mercury();
    final ICaseBusiness cases = mercury.getCaseBusiness();
    final Context anna = new Context("anna", "Anna Novak");

    MercuryTest() {
        mercury.start();
    }

    /**
     * params are read as name, value pairs, so "city", "Brno" sets city to Brno; an odd count ends
     * in ArrayIndexOutOfBoundsException.
     */
    Case save(String typeCode, String inventoryNumber, Long parentId, String... params) throws MercuryException {
        Case c = (Case) cases.persistentClassNewInstance(anna);
        c.setTypeCode(typeCode);
        c.setInventoryNumber(inventoryNumber);
        c.setParentId(parentId);
        for (int i = 0; i < params.length; i += 2) c.getParams().put(params[i], params[i + 1]);
        // The stored object is the one returned, so later changes to it act on the store.
        return (Case) cases.save(anna, c, false);
    }

    @Test
    void keepsFindsAndRemovesCases() throws Exception {
        MrcObject plain = new MrcObject();
        plain.getParams().put("ref", "R1");
        // A plain MrcObject comes back as a new Case that carries its params.
        Case a = (Case) cases.find(anna, cases.initModel(anna, plain, false));
        Case b = save("CLAIM", "C-2", null, "ref", "R2");
        assertEquals("R1", a.getParams().get("ref"));
        // a has the lowest id.
        assertSame(a, cases.findFirst(anna));
        assertSame(b, cases.findByPKProperty(anna, "ref", "R2"));
        // The order follows the given ids.
        assertEquals(List.of(b, a), cases.findByIdList(anna, List.of(b.getId(), a.getId())));
        cases.removeList(anna, List.of(a.getId()));
        assertNull(cases.find(anna, a.getId()));
        // A second removal of the same id fails.
        MercuryException e = assertThrows(MercuryException.class, () -> cases.remove(anna, a.getId()));
        assertTrue(e.getMessage().contains(a.getId().toString()));
        // Asking for a process throws.
        assertThrows(MercuryException.class, () -> cases.save(anna, new Case(), true));
    }

    @Test
    void searchesWithFiltersAndPages() throws Exception {
        save("CLAIM", "C-1", null, "city", "Brno");
        Case second = save("CLAIM", "C-2", null, "city", "Brno");
        Case loan = save("LOAN", "L-1", null, "city", "Brno");
        loan.getParticipants().add(new GroupCase2ParticipantParticipant2Role("anna", "owner"));
        // Both CLAIM cases match, while LOAN fails the header's type code; offset 1 with size 1
        // keeps only the second, and total stays 2.
        MrcPagedResult page = cases.searchInDB(anna, Map.of("city", "Brno"), null, null, null, null, new CaseHeader(null, "CLAIM", null), null, null, null, new Page(1, 1));
        assertEquals(2, page.getTotal());
        assertEquals(List.of(second), page);
        // The participant was added on the stored object, and only loan lists anna.
        assertEquals(List.of(loan), cases.searchInDB(anna, null, CredentialsMode.PARTICIPANT, null, null, null, null, null, null, null, null));
        // C-1 has closed null, which the filter true does not match.
        assertEquals(0, cases.searchInDB(anna, null, null, null, "C-1", null, null, null, null, true, null).getTotal());
        // loan was saved last, so it has the highest SCN.
        assertEquals(List.of(loan), cases.loadLastUpdated(anna, new Page(0, 1)));
    }

    @Test
    void loadsSubCasesDepthLevelsDeep() throws Exception {
        Case root = save("CLAIM", null, null);
        Case child = save("PART", null, root.getId());
        save("NOTE", null, root.getId());
        Case grandChild = save("PART", null, child.getId());
        // Depth 2 with type PART: root gets child but not the NOTE case, and child gets
        // grandChild.
        assertEquals(List.of(child), cases.loadSubCase(anna, root.getId(), "PART", 2).getSubCases());
        assertEquals(List.of(grandChild), child.getSubCases());
        // A depth 1 load resets child's list again, so its earlier grandChild is gone.
        cases.loadSubCase(anna, root.getId(), null, 1);
        assertEquals(List.of(), child.getSubCases());
        // Both direct children count toward total, though the page holds one.
        assertEquals(2, cases.loadSubCaseList(anna, root.getId(), null, 1, new Page(0, 1)).getTotal());
    }

    @Test
    void updatesParamsAndRaisesTheScn() throws Exception {
        Case c = save("CLAIM", null, null, "sum", "5", "city", "Brno");
        Long scn = cases.getSystemChangeNumber(anna, c.getId());
        MrcSimplePropertyMapGroupedByCaseId update = new MrcSimplePropertyMapGroupedByCaseId();
        update.put(c.getId(), Map.of("sum", "6"));
        // The answer holds only sum, so it equals the update.
        assertEquals(List.of(update), cases.updateCasesParamsByParams(anna, List.of(update)));
        assertEquals(Map.of("sum", "6"), cases.getCaseParamsByParamNames(anna, c.getId(), Set.of("sum")).get(c.getId()));
        assertTrue(cases.getSystemChangeNumber(anna, c.getId()) > scn);
    }

    @Test
    void changesModelAndGivesSamples() throws Exception {
        Case type = save("LOAN", null, null, "sum", "10");
        // Set on the stored case, which makes it the type that id 7 finds.
        type.setTypeId(7L);
        // The sample keeps the param names with empty values.
        assertEquals(Map.of("sum", ""), cases.loadSampleByTypeCode(anna, "LOAN").getParams());
        Case c = save("CLAIM", null, null);
        cases.changeModel(anna, c.getId(), 7L, false);
        assertEquals("LOAN", c.getTypeCode());
        // No case has type id 8.
        assertThrows(MercuryException.class, () -> cases.changeModel(anna, c.getId(), 8L, false));
        assertThrows(MercuryException.class, () -> cases.loadSampleByTypeName(anna, "none"));
    }

    @Test
    void validatesTypeCodeAndInventoryNumber() throws Exception {
        save("CLAIM", "C-1", null);
        Case c = new Case();
        c.setInventoryNumber("C-1");
        // The type code is missing, and the inventory number is used by the stored case.
        assertEquals(Set.of("typeCode", "inventoryNumber"), cases.validateMrcObject(anna, c).keySet());
        c.setTypeCode("CLAIM");
        c.setInventoryNumber("C-2");
        assertEquals(Map.of(), cases.validateMrcObject(anna, c));
        assertEquals("anna", cases.echoStatus(anna, "t").getUserName());
    }

    @Test
    void keepsHistoryAndCommentsWithAuthors() throws Exception {
        Case c = save("CLAIM", "C-1", null);
        c.getComments().add(new MrcComment());
        // A second save by another user adds a history entry and fills the comment's empty author.
        cases.save(new Context("petr", "Petr Dvorak"), c, false);
        List<MrcCaseHistoryStream> history = cases.loadCaseHistoryStream(anna, c.getId(), true);
        assertEquals(List.of("anna", "petr"), history.stream().map(MrcCaseHistoryStream::getAuthor).toList());
        assertEquals("C-1", history.get(1).getCaseHeader().getInventoryNumber());
        assertNull(cases.loadCaseComments(anna, c.getId(), false).get(0).getAuthorName());
        // The full name comes from the context of petr's save.
        assertEquals("Petr Dvorak", cases.loadCaseComments(anna, c.getId(), true).get(0).getAuthorName());
        assertNull(((MrcCaseHistoryStream) cases.loadCaseHistoryTraces(anna, c.getId(), false).get(0)).getMessageText());
        // The first entry's message code is looked up in the messages bundle.
        assertEquals("Case saved", ((MrcCaseHistoryStream) cases.loadCaseHistoryTraces(anna, c.getId(), true).get(0)).getMessageText());
    }
}
