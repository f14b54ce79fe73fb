/*
 * Holds the server's task list and exposes it through LiveData. loadData fetches the list; on a
 * successful body it passes the data to updateTaskList and posts a TaskUpdateEvent on the default
 * EventBus. updateTaskList stores both the raw list and a map keyed by integer task id, which
 * getTask, hasTask and taskCount read. The isLoading flag stops overlapping fetches and is cleared
 * in both callbacks. reportTask sends a TaskBean and changes no state whatever the outcome.
 */
package com.belrotix.task.repository;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiConfig;
import app.net.RetrofitFactory;
import app.task.api.TaskApi;

import com.example.http.api.ResponseResult;
import com.belrotix.bean.api.TaskVO;
import com.belrotix.task.vo.TaskBean;
import com.belrotix.task.vo.TaskUpdateEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaskRepository {
    public static final Companion Companion = new Companion(null);
    /**
     * Created eagerly when the class loads, so the Retrofit API is built at that point;
     * Companion.getInstance returns this same object.
     */
    public static final TaskRepository instance = new TaskRepository();
    private final TaskApi taskAPI;
    /**
     * Starts as an empty map, so taskCount is 0 and getTask returns null before any successful
     * load.
     */
    private final MutableLiveData<Map<Integer, TaskVO>> currentTasksMap = new MutableLiveData<>(new LinkedHashMap());
    private final MutableLiveData<List<TaskVO>> currentTasks = new MutableLiveData<>(EmptyList.INSTANCE);
    /**
     * Audit mode starts on, so hasTask returns false until something sets this to false.
     */
    private final MutableLiveData<Boolean> auditModel = new MutableLiveData<>(Boolean.TRUE);
    private boolean isLoading;

    public TaskRepository() {
        this.taskAPI = RetrofitFactory.create(new ApiConfig().host()).create(TaskApi.class);
    }

    public final MutableLiveData<List<TaskVO>> getCurrentTasks() {
        return this.currentTasks;
    }

    public final MutableLiveData<Boolean> getAuditModel() {
        return this.auditModel;
    }

    public final boolean isAuditModel() {
        Boolean value = this.auditModel.getValue();
        // A null LiveData value counts as audit mode.
        return value == null ? true : value.booleanValue();
    }

    public final int taskCount() {
        Map<Integer, TaskVO> value = this.currentTasksMap.getValue();
        return value == null ? 0 : value.size();
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setLoading(boolean z) {
        this.isLoading = z;
    }

    public final TaskVO getTask(Integer taskId) {
        Map<Integer, TaskVO> value = this.currentTasksMap.getValue();
        if (value == null) {
            return null;
        }
        // Keys are never null because updateTaskList skips null ids, so a null or unknown id
        // yields null.
        return value.get(taskId);
    }

    // Tasks are hidden while in audit mode
    public final boolean hasTask(Integer taskId) {
        if (isAuditModel()) {
            return false;
        }
        Map<Integer, TaskVO> value = this.currentTasksMap.getValue();
        return (value == null ? null : value.get(taskId)) != null;
    }

    public final void loadData() {
        // A call made while a request is in flight is dropped rather than queued, and it produces
        // no event of its own.
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;
        this.taskAPI.getTaskList(2).enqueue(new Callback<ResponseResult<List<TaskVO>>>() {
            @Override
            public void onFailure(Call<ResponseResult<List<TaskVO>>> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Listeners are notified even on failure, while both lists keep their previous
                // values.
                EventBus.getDefault().post(new TaskUpdateEvent());
                TaskRepository.this.setLoading(false);
            }

            @Override
            public void onResponse(Call<ResponseResult<List<TaskVO>>> call, Response<ResponseResult<List<TaskVO>>> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseResult<List<TaskVO>> body = response.body();
                boolean successful = false;
                // A null body or an unsuccessful result leaves the lists unchanged and posts no
                // event, but loading is still cleared below.
                if (body != null && body.isSuccessful()) {
                    successful = true;
                }
                if (successful) {
                    TaskRepository taskRepository = TaskRepository.this;
                    ResponseResult<List<TaskVO>> body2 = response.body();
                    // A successful body with null data empties both the list and the map.
                    taskRepository.updateTaskList(body2 == null ? null : body2.getData());
                    EventBus.getDefault().post(new TaskUpdateEvent());
                }
                TaskRepository.this.setLoading(false);
            }
        });
    }

    public final void updateTaskList(List<TaskVO> list) {
        // Tasks with a null id stay in currentTasks but not in the map. For duplicate ids the last
        // task wins at the first one's position, so ids [3, null, 3] give a map of one entry and a
        // list of three.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (list != null) {
            Iterator<TaskVO> it = list.iterator();
            while (it.hasNext()) {
                TaskVO taskVO = it.next();
                Number taskId = taskVO.getTaskId();
                if (taskId != null) {
                    linkedHashMap.put(Integer.valueOf(taskId.intValue()), taskVO);
                }
            }
        }
        // The old map is cleared and refilled in place before being replaced, so code still
        // holding the old map instance sees the new contents too.
        Map<Integer, TaskVO> value = this.currentTasksMap.getValue();
        if (value != null) {
            value.clear();
        }
        Map<Integer, TaskVO> value2 = this.currentTasksMap.getValue();
        if (value2 != null) {
            value2.putAll(linkedHashMap);
        }
        this.currentTasks.setValue(list == null ? EmptyList.INSTANCE : list);
        // LiveData.setValue must run on the main thread; here it is reached from the Retrofit
        // onResponse callback.
        this.currentTasksMap.setValue(linkedHashMap);
    }

    public final void reportTask(Integer taskId, int type) {
        if (taskId == null) {
            return;
        }
        // TaskBean takes the type first and then the id; a null id returns early without sending
        // anything.
        this.taskAPI.reportTask(new TaskBean(type, taskId.intValue())).enqueue(new Callback<ResponseResult<Boolean>>() {
            @Override
            public void onFailure(Call<ResponseResult<Boolean>> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
            }

            @Override
            public void onResponse(Call<ResponseResult<Boolean>> call, Response<ResponseResult<Boolean>> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseResult<Boolean> body = response.body();
                if (body != null) {
                    body.isSuccessful();
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TaskRepository getInstance() {
            return TaskRepository.instance;
        }
    }
}
