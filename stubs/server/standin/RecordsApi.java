/*
 * Part of the stand-in API server (see ApiStandIn): medical records. Documents the user uploads (kept with their
 * bytes, downloadable through a secure link), shared with other users by mobile number, or saved from a share;
 * and the clinic records of the data file ("records", by the patient's mobile number: the clinic's documents,
 * prescriptions and treatments of a visit), to which each past clinic appointment booked here adds a visit.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class RecordsApi {

    static final String OWNED = "phx-owned";
    static final String SHARED = "phx-shared";
    static final String CLINIC = "sg";

    private RecordsApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("get/documents/owned", RecordsApi::ownedDocuments);
        r.put("get/documents/sharedWithMe", RecordsApi::sharedDocuments);
        r.put("document/upload", RecordsApi::upload);
        r.put("document/share", RecordsApi::share);
        r.put("document/saveToMyDocs", RecordsApi::saveToMyDocs);
        r.put("document/secure/link", RecordsApi::secureLink);
        r.put("get/prescriptions", RecordsApi::prescriptions);
        r.put("get/visitTreatments", RecordsApi::treatments);
    }

    // ---- documents ----

    /** The "updated" parameter (epoch millis of the last sync); 0 when absent or empty. */
    static long since(Req req) {
        try {
            return req.has("updated") ? Long.parseLong(req.param("updated").trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static ObjectNode phxDocument(State s, ObjectNode doc, String code, String shareType, String sharedBy, long updated) {
        String link = s.url(doc.get("path").asText());
        return obj().put("code", code).put("documentName", doc.get("documentName").asText()).put("documentLink", link)
                .put("thumbnailPath", doc.get("contentType").asText().startsWith("image") ? link : "")
                .put("contentType", doc.get("contentType").asText()).put("tagNames", doc.path("tagNames").asText(""))
                .put("created", doc.get("created").asLong()).put("updated", updated)
                .put("shareType", shareType).put("sharedBy", sharedBy);
    }

    static ObjectNode ownedDocument(State s, ObjectNode doc) {
        return phxDocument(s, doc, doc.get("code").asText(), OWNED, "", doc.get("updated").asLong());
    }

    static ObjectNode findDocument(State s, String code) {
        for (ObjectNode d : s.documents) if (d.get("code").asText().equals(code)) return d;
        return null;
    }

    static ObjectNode findShare(State s, String shareCode) {
        for (ObjectNode sh : s.shares) if (sh.get("shareCode").asText().equals(shareCode)) return sh;
        return null;
    }

    static ObjectNode documentsAnswer(List<ObjectNode> phx, List<ObjectNode> clinic) {
        ObjectNode data = obj().put("updatedTime", System.currentTimeMillis());
        data.set("newPhxDocuments", ApiStandIn.toArray(phx));
        data.set("newSGDocuments", ApiStandIn.toArray(clinic));
        data.putArray("removePhxDocuments");
        data.putArray("removeSGDocuments");
        return ok(data);
    }

    /** The user's own documents changed since "updated". */
    static ObjectNode ownedDocuments(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State.User u = req.user();
        long since = since(req);
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode d : req.state.documents) {
            if (d.get("ownerUid").asText().equals(u.uid) && d.get("updated").asLong() > since) list.add(ownedDocument(req.state, d));
        }
        return documentsAnswer(list, new ArrayList<>());
    }

    /** Documents others shared with the user's mobile number, and the clinics' documents of the user's visits. */
    static ObjectNode sharedDocuments(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State s = req.state;
        State.User u = req.user();
        long since = since(req);
        List<ObjectNode> phx = new ArrayList<>();
        for (ObjectNode sh : s.shares) {
            if (sh.get("toPhone").asText().equals(u.phone) && sh.get("created").asLong() > since) {
                phx.add(phxDocument(s, (ObjectNode) sh.get("document"), sh.get("shareCode").asText(), SHARED, sh.get("fromName").asText(), sh.get("created").asLong()));
            }
        }
        List<ObjectNode> clinic = new ArrayList<>();
        if (since == 0) {
            for (JsonNode rec : records(s, u)) {
                for (JsonNode doc : rec.path("documents")) clinic.add(clinicDocument(s, rec, doc));
            }
        }
        return documentsAnswer(phx, clinic);
    }

    static ObjectNode clinicDocument(State s, JsonNode rec, JsonNode doc) {
        JsonNode d = s.find("doctors", "uid", rec.get("doctor").asText());
        JsonNode clinic = s.find("clinics", "code", rec.get("clinic").asText());
        return obj().put("documentId", doc.get("id").asInt()).put("type", CLINIC).put("ggCode", rec.get("ggCode").asText())
                .put("patientName", rec.get("patient").asText()).put("patientId", 0)
                .put("doctorName", FeedApi.fullName(d)).put("doctorId", numericId(d)).put("clName", clinic.get("name").asText())
                .put("clId", numericId(clinic)).put("documentLink", clinicDocumentLink(s, rec, doc)).put("created", visitTime(rec));
    }

    static String clinicDocumentLink(State s, JsonNode rec, JsonNode doc) {
        return s.base + "media/" + rec.get("ggCode").asText() + "_" + doc.get("id").asInt() + ".png";
    }

    static JsonNode clinicDocumentOf(State s, State.User u, String ggCode, String documentId) {
        for (JsonNode rec : records(s, u)) {
            if (!rec.get("ggCode").asText().equals(ggCode)) continue;
            for (JsonNode doc : rec.path("documents")) if (doc.get("id").asText().equals(documentId)) return doc;
        }
        return null;
    }

    /** A new document of the owner; path is where its file is served ("media/file/<key>", or a clinic's image). */
    static ObjectNode newDocument(State s, State.User owner, String name, String contentType, String tags, String path) {
        long now = System.currentTimeMillis();
        ObjectNode d = obj().put("code", s.newId("DOC")).put("ownerUid", owner.uid).put("documentName", name)
                .put("contentType", contentType).put("tagNames", tags == null ? "" : tags.replace('_', ' ')).put("path", path)
                .put("created", now).put("updated", now);
        s.documents.add(d);
        return d;
    }

    static ObjectNode savedAnswer(State s, ObjectNode doc) {
        ObjectNode data = obj();
        data.set("phxDocumentSRO", ownedDocument(s, doc));
        return ok(data);
    }

    /** Stores the uploaded file ("uploadedFile") under documentName and tags; the document is the user's. */
    static ObjectNode upload(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        byte[] bytes = req.files.get("uploadedFile");
        if (bytes == null || bytes.length == 0) return error(400, "Please choose a file to upload");
        if (!req.has("documentName")) return error(400, "Please name the document");
        State s = req.state;
        String type = req.param("uploadedFile.contentType", "image/jpeg");
        String key = s.newId("F");
        s.files.put(key, new State.StoredFile(bytes, type));
        return savedAnswer(s, newDocument(s, req.user(), req.param("documentName"), type, req.param("tags"), "media/file/" + key));
    }

    /** The document a request names: its own (documentCode), one shared with it (shareCode) or a clinic's (ggCode). */
    static ObjectNode namedDocument(Req req) {
        State s = req.state;
        State.User u = req.user();
        String type = req.param("shareType", "");
        if (OWNED.equalsIgnoreCase(type) || (type.isEmpty() && req.has("documentCode"))) {
            ObjectNode d = findDocument(s, req.param("documentCode", ""));
            return d != null && d.get("ownerUid").asText().equals(u.uid) ? d : null;
        }
        if (SHARED.equalsIgnoreCase(type) || (type.isEmpty() && req.has("shareCode"))) {
            ObjectNode sh = findShare(s, req.param("shareCode", ""));
            return sh != null && sh.get("toPhone").asText().equals(u.phone) ? (ObjectNode) sh.get("document") : null;
        }
        JsonNode doc = clinicDocumentOf(s, u, req.param("ggCode", ""), req.param("ggDocumentId", ""));
        if (doc == null) return null;
        for (JsonNode rec : records(s, u)) {
            if (!rec.get("ggCode").asText().equals(req.param("ggCode"))) continue;
            // a clinic document is the image its link serves
            return obj().put("documentName", doc.get("name").asText()).put("contentType", "image/png")
                    .put("path", clinicDocumentLink(s, rec, doc).substring(s.base.length()))
                    .put("tagNames", doc.path("tag").asText("")).put("created", visitTime(rec));
        }
        return null;
    }

    /** Mobile numbers of shareWithMobiles[i], or shareWithMobile. */
    static List<String> mobiles(Req req) {
        List<String> out = new ArrayList<>();
        for (int i = 0; req.params.containsKey("shareWithMobiles[" + i + "]"); i++) {
            if (req.has("shareWithMobiles[" + i + "]")) out.add(req.param("shareWithMobiles[" + i + "]").replaceAll("[^0-9]", ""));
        }
        if (req.has("shareWithMobile")) {
            for (String m : req.param("shareWithMobile").split(",")) if (!m.trim().isEmpty()) out.add(m.replaceAll("[^0-9]", ""));
        }
        return out;
    }

    static ObjectNode share(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        ObjectNode doc = namedDocument(req);
        if (doc == null) return error(404, "No such document");
        List<String> to = mobiles(req);
        if (to.isEmpty()) return error(400, "Please enter a mobile number");
        for (String m : to) if (!m.matches("[0-9]{6,15}")) return error(400, "Please enter a valid mobile number");
        State s = req.state;
        State.User u = req.user();
        ObjectNode copy = doc.deepCopy();
        for (String m : to) {
            ObjectNode sh = obj().put("shareCode", s.newId("SH")).put("fromUid", u.uid)
                    .put("fromName", u.name == null ? u.phone : u.name).put("toPhone", m).put("created", System.currentTimeMillis());
            sh.set("document", copy);
            s.shares.add(sh);
            State.User receiver = s.byPhone.get(m);
            if (receiver != null) {
                CareApi.notify(s, receiver, "openDocumentTab", sh.get("fromName").asText() + " shared " + copy.get("documentName").asText() + " with you",
                        obj().put("shareCode", sh.get("shareCode").asText()).put("shareType", SHARED));
            }
        }
        ObjectNode o = ok();
        o.putObject("data");
        ((ObjectNode) o.get("status")).put("message", "Document shared");
        return o;
    }

    /** Copies a document shared with the user, or a clinic's document, into the user's own documents. */
    static ObjectNode saveToMyDocs(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        ObjectNode doc = namedDocument(req);
        if (doc == null || OWNED.equalsIgnoreCase(req.param("shareType", ""))) return error(404, "No such shared document");
        State s = req.state;
        return savedAnswer(s, newDocument(s, req.user(), doc.get("documentName").asText(), doc.get("contentType").asText(),
                doc.path("tagNames").asText(""), doc.get("path").asText()));
    }

    static ObjectNode secureLink(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        ObjectNode doc = namedDocument(req);
        if (doc == null) return error(404, "No such document");
        String type = doc.get("contentType").asText();
        String link = req.state.url(doc.get("path").asText());
        String ext = type.contains("pdf") ? ".pdf" : type.contains("png") ? ".png" : ".jpg";
        ObjectNode data = obj();
        data.putObject("secureLinkSRO").put("link", link).put("contentType", type.startsWith("image") ? "image" : "document")
                .put("mimeType", type).put("documentName", doc.get("documentName").asText())
                .put("fileName", doc.get("documentName").asText().replaceAll("[^A-Za-z0-9._-]", "_") + ext);
        return ok(data);
    }

    // ---- clinic records: prescriptions and treatments ----

    /** The data file's clinic records of the user's mobile number. */
    static List<JsonNode> records(State s, State.User u) {
        List<JsonNode> out = new ArrayList<>();
        if (u.phone == null) return out;
        for (JsonNode rec : s.list("records")) if (u.phone.equals(rec.get("phone").asText())) out.add(rec);
        return out;
    }

    static long visitTime(JsonNode rec) {
        return LocalDateTime.parse(rec.get("date").asText()).atZone(CareApi.ZONE).toInstant().toEpochMilli();
    }

    static long numericId(JsonNode entry) {
        String id = entry.has("uid") ? entry.get("uid").asText() : entry.get("code").asText();
        return Math.abs(id.hashCode() % 100000);
    }

    /** The doctor, clinic and patient fields that prescriptions and visits share. */
    static ObjectNode visitHeader(State s, JsonNode d, JsonNode clinic, String patientName, String ggCode, long time) {
        return obj().put("type", CLINIC).put("ggCode", ggCode).put("patientName", patientName).put("patientId", 0)
                .put("doctorName", FeedApi.fullName(d)).put("doctorId", numericId(d)).put("clName", clinic.get("name").asText())
                .put("clId", numericId(clinic)).put("created", time).put("doctorProfilePic", s.url(d.get("pic").asText()))
                .put("doctorNameInitials", d.get("firstName").asText().substring(0, 1) + d.get("lastName").asText().substring(0, 1))
                .put("doctorProfileLink", s.base + "doctor/" + CareApi.username(d));
    }

    static ObjectNode prescriptions(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State s = req.state;
        ArrayNode list = ApiStandIn.arr();
        int n = 0;
        for (JsonNode rec : records(s, req.user())) {
            n++;
            if (!rec.has("prescriptions")) continue;
            ObjectNode p = visitHeader(s, s.find("doctors", "uid", rec.get("doctor").asText()), s.find("clinics", "code", rec.get("clinic").asText()),
                    rec.get("patient").asText(), rec.get("ggCode").asText(), visitTime(rec)).put("pgId", 7000 + n);
            p.set("prescriptions", rec.get("prescriptions"));
            list.add(p);
        }
        ObjectNode data = obj();
        data.set("new", list);
        return ok(data);
    }

    /** Visits changed since "updated": the data file's clinic visits and the user's past clinic appointments. */
    static ObjectNode treatments(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State s = req.state;
        State.User u = req.user();
        long since = since(req), now = System.currentTimeMillis();
        ArrayNode list = ApiStandIn.arr();
        int n = 0;
        for (JsonNode rec : records(s, u)) {
            n++;
            if (!rec.has("treatments") || visitTime(rec) <= since) continue;
            ObjectNode v = visitHeader(s, s.find("doctors", "uid", rec.get("doctor").asText()), s.find("clinics", "code", rec.get("clinic").asText()),
                    rec.get("patient").asText(), rec.get("ggCode").asText(), visitTime(rec)).put("visitId", 8000 + n);
            v.set("treatments", rec.get("treatments"));
            list.add(v);
        }
        for (ObjectNode a : u.appointments) {
            long end = a.get("end").asLong();
            if (end > now || end <= since || "CAN".equals(a.get("status").asText())) continue;
            JsonNode d = s.find("doctors", "uid", a.get("doctorId").asText());
            JsonNode clinic = CareApi.clinicOfUclm(s, a.get("uclmCode").asText());
            ObjectNode v = visitHeader(s, d, clinic, a.get("patientName").asText(), a.get("ggCode").asText(), a.get("start").asLong())
                    .put("visitId", a.get("appointmentId").asLong());
            v.putArray("treatments").addObject().put("name", "Consultation").put("details", "INR " + d.get("fee").asInt());
            list.add(v);
        }
        ObjectNode data = obj().put("updatedTime", now);
        data.set("new", list);
        data.putArray("remove");
        return ok(data);
    }
}
