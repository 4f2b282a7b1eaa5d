package app.ui;

/**
 * Presenter base: keeps the view it was attached to.
 */
public class BasePresenter {

    private Object view;

    public void attachView(Object view) {
        this.view = view;
    }

    public Object getView() {
        return view;
    }
}
