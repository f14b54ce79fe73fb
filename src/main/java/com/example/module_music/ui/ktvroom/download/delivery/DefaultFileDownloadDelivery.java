/*
 * Stores download listeners in a concurrent map from string key to a list, so a key can hold
 * several listeners and one listener can sit under several keys. The map handles concurrent
 * creation of the lists, and each list is guarded by synchronizing on the list itself.
 */
package com.example.module_music.ui.ktvroom.download.delivery;

import com.example.module_music.ui.ktvroom.download.impl.FileDownloadStateListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultFileDownloadDelivery implements BaseFileDownloadDelivery {

    private ConcurrentHashMap<String, ArrayList<FileDownloadStateListener>> listenerHashMap = new ConcurrentHashMap<>();

    @Override
    public void addFileDownloadListener(String key, FileDownloadStateListener listener) {
        ArrayList<FileDownloadStateListener> list = listenerHashMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            // When two threads add the first listener for a key at the same time, only one list
            // wins putIfAbsent; the other thread adopts the winning list so its listener is not
            // lost.
            ArrayList<FileDownloadStateListener> existing = listenerHashMap.putIfAbsent(key, list);
            if (existing != null) {
                list = existing;
            }
        }
        synchronized (list) {
            // A listener already in the list is not added twice, so registering it again for the
            // same key changes nothing.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    @Override
    public FileDownloadStateListener getFileDownloadListener(String key) {
        return null;
    }

    @Override
    public ArrayList<FileDownloadStateListener> getFileDownloadListeners(String key) {
        // Returns the list held in the map, not a copy, or null when the key has no entry.
        return listenerHashMap.get(key);
    }

    @Override
    public void removeFileDownloadListener(FileDownloadStateListener listener) {
        // Walks every key and removes the listener from each list that holds it, leaving any
        // emptied lists in the map.
        Iterator<Map.Entry<String, ArrayList<FileDownloadStateListener>>> iterator = listenerHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            ArrayList<FileDownloadStateListener> list = iterator.next().getValue();
            if (list != null && list.contains(listener)) {
                synchronized (list) {
                    list.remove(listener);
                }
            }
        }
    }

    @Override
    public void removeFileDownloadListener(String key) {
        ArrayList<FileDownloadStateListener> list = listenerHashMap.get(key);
        if (list != null) {
            synchronized (list) {
                list.clear();
            }
            if (!list.isEmpty())
                return;
        }
        listenerHashMap.remove(key);
    }
}
