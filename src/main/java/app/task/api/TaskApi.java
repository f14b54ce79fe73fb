/*
 * Retrofit interface for the task service: one POST reports a task sent as the request body, and
 * one GET lists tasks filtered by a taskType query value, each returning a Call of ResponseResult.
 */
package app.task.api;

import com.example.http.api.ResponseResult;
import com.belrotix.bean.api.TaskVO;
import com.belrotix.task.vo.TaskBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TaskApi {



	@POST("/ttmusic-gateway/ttmusic-task/task/report")
	Call<ResponseResult<Boolean>> reportTask(@Body TaskBean taskBean);


    @GET("/ttmusic-gateway/ttmusic-task/task/getList")
    Call<ResponseResult<List<TaskVO>>> getTaskList(@Query("taskType")  int taskType);
}
