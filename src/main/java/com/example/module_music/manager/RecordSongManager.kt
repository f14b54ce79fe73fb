/*
 * Holds queued song path lists and a six-thread pool for handling them in batches, and accepts
 * single paths from callers. The public putSongList wraps one path in a list and hands it straight
 * to putSong on the caller's thread. The private overload instead sends each list queued in
 * waitSongs to the pool.
 */
package com.example.module_music.manager

import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.Executors
import kotlinx.coroutines.*

object RecordSongManager {

    private const val uploadSumCount=300;

    private const val uploadSynchronousCount=50;

    private var waitCount=0;

    private val waitSongs= arrayListOf<ArrayList<String>>();

    // 300 / 50 gives a fixed pool of 6 threads.
    private val waitDispatcher=Executors.newFixedThreadPool(uploadSumCount/uploadSynchronousCount).asCoroutineDispatcher()


    private fun putSong(activity: AppCompatActivity, songPaths:ArrayList<String>){
        if (songPaths.isEmpty()){
            return;
        }
    }

    private fun putSongList(activity: AppCompatActivity){
        // runBlocking holds the calling thread until every launched child has finished, and only
        // then is the pool closed.
        runBlocking {
            launch {
                var count=waitSongs.size;
                repeat(count){
                    launch(waitDispatcher) {
                        putSong(activity, waitSongs[it]);
                    }
                }
            }.join();
            waitDispatcher.close();
        }
    }

    fun putSongList(context: AppCompatActivity,paths:String?){
        if (paths==null){
            return;
        }
        var list=ArrayList<String>();
        list.add(paths)
        putSong(context,list);
    }
}
