/*
 * Binds the dialog_create_room layout, a LinearLayout with a button, two EditText fields, two text
 * views and a plain view. inflate creates the tree, and bind looks up all six children by ID in
 * declaration order. bind returns a binding only when all six are found; otherwise it throws
 * naming the first missing ID.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class DialogCreateRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button. bind's cast also accepts any subclass of Button under this ID.
   */
  @NonNull
  public final Button btCreateRoom;

  /**
   * Direct references to the input fields. The binding itself keeps no text state, so values are
   * read from these views when needed.
   */
  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * vTopLine also exists in DialogAdjustBinding. The lookup only searches this dialog's own tree,
   * so the shared name does not clash.
   */
  @NonNull
  public final View vTopLine;

  private DialogCreateRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btCreateRoom,
      @NonNull EditText etNickName, @NonNull EditText etRoomName, @NonNull TextView nickName,
      @NonNull TextView tvRoomName, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.btCreateRoom = btCreateRoom;
    this.etNickName = etNickName;
    this.etRoomName = etRoomName;
    this.nickName = nickName;
    this.tvRoomName = tvRoomName;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with a given parent only shaping layout params. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id first, so on a break the variable names exactly the view that
      // was not found.
      id = R.id.bt_create_room;
      Button btCreateRoom = (Button) rootView.findViewById(id);
      if (btCreateRoom == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = (EditText) rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      EditText etRoomName = (EditText) rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = (TextView) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = (TextView) rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast then requires a
      // LinearLayout root.
      return new DialogCreateRoomBinding((LinearLayout) rootView, btCreateRoom, etNickName,
          etRoomName, nickName, tvRoomName, vTopLine);
    }
    // A missing view raises NullPointerException with its resource name, for example one ending in
    // id/et_room_name if that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
