/*
 * A Runnable whose run calls refresh on the given PageController. refresh writes to a view, which
 * is why the task must run on the UI thread.
 */
package controllers;

// Variant 1 (the only one): refreshes the controller's page on the UI thread.
public final class ControllerTask implements Runnable {
    public final PageController controller;
    public final int type;

    public ControllerTask(PageController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void run() {
        controller.refresh();
    }
}
