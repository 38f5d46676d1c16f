/*
 * Jackson-bound payload of four document lists: two lists of additions with typed elements and two
 * lists of removals held as plain Objects, with unknown JSON properties skipped. Every list starts
 * empty, so getters return empty lists rather than null unless a setter or the parser assigns
 * null.
 */
package com.valderix.core.object;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentsData {

    private List<NewPhxDocument> newPhxDocuments = new ArrayList<NewPhxDocument>();
    /**
     * Elements are untyped, so Jackson fills this list with whatever JSON values appear, such as
     * maps, strings or numbers, and callers must cast them.
     */
    private List<Object> removePhxDocuments = new ArrayList<Object>();
    private List<Object> removeSGDocuments = new ArrayList<Object>();
    /**
     * Holds NewGGDocument elements, and the parser binds each JSON entry in this list to that
     * type.
     */
    private List<NewGGDocument> newSGDocuments = new ArrayList<NewGGDocument>();
    /**
     * Starts empty and has no setter; only the getter exposes it.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The newPhxDocuments
     */
    public List<NewPhxDocument> getNewPhxDocuments() {
        return newPhxDocuments;
    }

    /**
     * @param newPhxDocuments The newPhxDocuments
     */
    public void setNewPhxDocuments(List<NewPhxDocument> newPhxDocuments) {
        this.newPhxDocuments = newPhxDocuments;
    }

    /**
     * @return The removePhxDocuments
     */
    public List<Object> getRemovePhxDocuments() {
        return removePhxDocuments;
    }

    /**
     * @param removePhxDocuments The removePhxDocuments
     */
    public void setRemovePhxDocuments(List<Object> removePhxDocuments) {
        this.removePhxDocuments = removePhxDocuments;
    }

    /**
     * @return The removeSGDocuments
     */
    public List<Object> getRemoveSGDocuments() {
        return removeSGDocuments;
    }

    /**
     * @param removeSGDocuments The removeSGDocuments
     */
    public void setRemoveSGDocuments(List<Object> removeSGDocuments) {
        this.removeSGDocuments = removeSGDocuments;
    }

    /**
     * @return The newSGDocuments
     */
    public List<NewGGDocument> getNewSGDocuments() {
        return newSGDocuments;
    }

    /**
     * @param newSGDocuments The newSGDocuments
     */
    public void setNewSGDocuments(List<NewGGDocument> newSGDocuments) {
        this.newSGDocuments = newSGDocuments;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }


}
