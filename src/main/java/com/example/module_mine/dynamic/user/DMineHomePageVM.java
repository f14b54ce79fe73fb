/*
 * ViewModel with no fields or behaviour of its own.
 */
package com.example.module_mine.dynamic.user;

import androidx.lifecycle.ViewModel;

public final class DMineHomePageVM extends ViewModel {



    public DMineHomePageVM() {
        super();
    }

}
