/*
 * Holds a lazily created, process-wide map from a string key to an Observer. register replaces any
 * observer already under the same key, and notifyAllAndClear calls each stored observer once and
 * then empties the map.
 */
package app.observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ObserverRegistry implements Observable {

    private static ObserverRegistry instance;

    private Map<String, Observer> observers = new HashMap<>();

    public static ObserverRegistry getInstance() {
        if (instance == null) {
            instance = new ObserverRegistry();
        }
        return instance;
    }

    public Observer getObserver(String type) {
        // Gives null when nothing is registered under the key.
        return observers.get(type);
    }

    public void notifyAllAndClear(){
        Iterator<Map.Entry<String,Observer>> iterator=observers.entrySet().iterator();
        while (iterator.hasNext()){
            Observer entry=iterator.next().getValue();
            entry.onNotified();
        }
        // Clearing after the loop means an observer has to be registered again before it can be
        // notified again.
        observers.clear();
    }

    public void register(String type, Observer observer) {
        observers.put(type, observer);
    }

}
