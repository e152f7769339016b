/*
 * Builds the portal store and wraps each dispatch behind a static helper that takes a Context. The
 * store is fetched from the application object by casting the application context to AppConfig.
 * createStore wires reducers keyed by action class, plus logging, and routes the two Begin actions
 * to middlewares that start network work. Those middlewares later dispatch the matching Finish
 * actions, which the reducers fold into PortalState. Student loads and avatar changes are stamped
 * with the current state's uuid, so reducers can drop results meant for an earlier state.
 */
package com.pridano.edu.portal;

import store.Middlewares;
import store.Reducers;
import store.Store;

import android.content.Context;
import android.edu.business.domain.PortalConfig;
import android.edu.business.domain.Student;

import com.pridano.edu.AppConfig;
import com.pridano.edu.portal.action.ChangeStudentAvatarAction;
import com.pridano.edu.portal.action.ClearAppAction;
import com.pridano.edu.portal.action.InitPortalConfigBeginAction;
import com.pridano.edu.portal.action.InitPortalConfigFinishAction;
import com.pridano.edu.portal.action.LoadStudentsBeginAction;
import com.pridano.edu.portal.action.LoadStudentsFinishAction;
import com.pridano.edu.portal.middleware.InitPortalConfigMiddleware;
import com.pridano.edu.portal.middleware.LoadStudentsMiddleware;
import com.pridano.edu.portal.reducer.ChangeStudentAvatarReducer;
import com.pridano.edu.portal.reducer.ClearAppReducer;
import com.pridano.edu.portal.reducer.InitPortalConfigFinishReducer;
import com.pridano.edu.portal.reducer.LoadStudentsFinishReducer;

import java.util.List;

public class PortalActions {

    public static Store<PortalState, PortalAction> getStore(Context context) {
        // The cast throws ClassCastException if the application object is not an AppConfig.
        AppConfig app = (AppConfig) context.getApplicationContext();
        return app.getComponentCache();
    }

    public static void dispatchInitPortalConfigFinish(Context context, PortalState.PortalStatus type, PortalConfig config) {
        getStore(context).dispatch(new InitPortalConfigFinishAction(type, config));
    }

    public static void dispatchChangeStudentAvatar(Context context, String studentID, String avatarURL) {
        Store<PortalState, PortalAction> store = getStore(context);
        // The uuid ties this change to the state it was issued against; ChangeStudentAvatarReducer
        // ignores it once a ClearAppAction has replaced the state with one carrying a fresh uuid.
        String uuid = store.state().uuid;
        store.dispatch(new ChangeStudentAvatarAction(uuid, studentID, avatarURL));
    }

    public static void dispatchInitPortalConfigBegin(Context context, boolean forceRefresh) {
        getStore(context).dispatch(new InitPortalConfigBeginAction(forceRefresh));
    }

    public static void dispatchClearApp(Context context) {
        getStore(context).dispatch(new ClearAppAction());
    }

    public static Store<PortalState, PortalAction> createStore(Context ctx) {
        // Reducers are combined in the listed order, and each typeReducer runs only for its own
        // action class. LoadStudentsBeginAction and InitPortalConfigBeginAction have no reducer
        // here; only the two middlewares below act on them, each given ctx to reach the network
        // layer.
        return new Store<>(PortalState.createInitial(),
                Reducers.<PortalState, PortalAction>combine(
                        Reducers.<PortalState, PortalAction>logReducer("ACTION", 4),
                        Reducers.<PortalState, PortalAction, InitPortalConfigFinishAction>typeReducer(
                                InitPortalConfigFinishAction.class, new InitPortalConfigFinishReducer()),
                        Reducers.<PortalState, PortalAction, LoadStudentsFinishAction>typeReducer(
                                LoadStudentsFinishAction.class, new LoadStudentsFinishReducer()),
                        Reducers.<PortalState, PortalAction, ChangeStudentAvatarAction>typeReducer(
                                ChangeStudentAvatarAction.class, new ChangeStudentAvatarReducer()),
                        Reducers.<PortalState, PortalAction, ClearAppAction>typeReducer(
                                ClearAppAction.class, new ClearAppReducer())),
                true,
                Middlewares.<PortalState, PortalAction>logMiddleware("ACTION", 4),
                Middlewares.<PortalState, PortalAction, LoadStudentsBeginAction>typeMiddleware(LoadStudentsBeginAction.class, new LoadStudentsMiddleware(ctx)),
                Middlewares.<PortalState, PortalAction, InitPortalConfigBeginAction>typeMiddleware(InitPortalConfigBeginAction.class, new InitPortalConfigMiddleware(ctx)));
    }

    public static void dispatchLoadStudentsBegin(Context context, boolean forceRefresh, boolean reportSchoolNoError) {
        Store<PortalState, PortalAction> store = getStore(context);
        String uuid = store.state().uuid;
        // The uuid captured now lets LoadStudentsFinishReducer drop the result if the state was
        // reset while the request ran.
        store.dispatch(new LoadStudentsBeginAction(uuid, forceRefresh, reportSchoolNoError));
    }

    /**
     * Takes the store directly rather than a Context, because LoadStudentsCallback already holds
     * the store its middleware was handed.
     */
    public static void dispatchLoadStudentsFinish(Store<PortalState, PortalAction> store, String uuid, PortalState.PortalStatus type, List<Student> students) {
        store.dispatch(new LoadStudentsFinishAction(uuid, type, students));
    }
}
