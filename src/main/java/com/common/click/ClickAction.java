package com.common.click;

import app.ui.command.ClickCommand;

/**
 * Click action held by a view model and bound to a view by the layout; subclasses implement
 * onClick(View).
 */
public abstract class ClickAction implements ClickCommand {
}
