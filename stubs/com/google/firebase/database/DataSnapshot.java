// Stand-in for Firebase's DataSnapshot: one node of the JSON database file.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        ArrayList<DataSnapshot> children = new ArrayList<>();
        // A node that is not a JSON array has no children here, whereas the real snapshot also
        // lists an object's children.
        JSONArray items = value instanceof JSONArray ? (JSONArray) value : new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            children.add(new DataSnapshot(items.opt(i)));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                field.setAccessible(true);
                field.set(object, ((JSONObject) value).opt(field.getName()));
            }
            return object;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
