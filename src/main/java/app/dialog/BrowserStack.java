/*
 * Keeps BrowserView instances in last-in-first-out order. destroyAll destroys each one and then
 * empties the stack, while pop on an empty stack throws EmptyStackException, as java.util.Stack
 * does.
 */
package app.dialog;

import java.util.Stack;

public class BrowserStack {
    public Stack<BrowserView> views = new Stack<BrowserView>();

    public BrowserStack() {
    }

    public BrowserView pop() {
        return views.pop();
    }

    public void push(BrowserView view) {
        views.push(view);
    }

    public boolean isEmpty() {
        return views.isEmpty();
    }

    public void destroyAll() {
        if (isEmpty()) {
            return;
        }
        for (BrowserView browser : views) {
            browser.destroy();
        }
        views.clear();
    }
}
