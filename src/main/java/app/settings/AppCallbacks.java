/*
 * Abstract callback contract for activity lifecycle, navigation, loading, position, selection and
 * fragment transition events. onStateChanged, onMessageShown, onConfigurationChanged and
 * onDetached have empty default bodies, so subclasses override them only when needed, and every
 * other method must be implemented.
 */
package app.settings;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class AppCallbacks {

    /**
     * Tab callbacks that report, by position, whether a new tab was selected or the current tab
     * was selected again.
     */
    public interface IndexListener {

        public void onTabSelected(int position);

        public void onTabReselected(int position);
    }

    public   abstract  void  onActivityAttached (  Activity activity );
    public   abstract  void  onActivityReady (   )  ;
    public   abstract  void  onSessionEnded (   )  ;

    public   abstract  void  onNavigate (  String windId  ,  String returnKey )  ;


    public void onStateChanged ( boolean  state, String key ) {

    }

    public void onMessageShown ( boolean state  ,  String name ) {

    }

    public   abstract  void  onRefresh (   )  ;

    public   abstract  void  onLoadingChanged (  boolean status )  ;

    public void onConfigurationChanged ( Configuration newConfig ) {
    }

    public   abstract  void  onPositionChanged ( int position  )   ;


    public   abstract  void  onIndexChanged ( int value  )   ;



    /**
     * The implementer decides per fragment whether it is handled, and the boolean reports that
     * decision.
     */
    public   abstract  boolean canHandleFragment (  Fragment fragment  )  ;

    public void onDetached(){

    }

    public abstract void onItemSelected(int position);

    public abstract void onViewAttached(View view);

    /**
     * Receives the fragment manager together with the transit code and the enter and exit
     * animation values.
     */
    public   abstract  void  onFragmentTransition (  androidx.fragment.app.FragmentManager transitionSource  , int transit  ,  int enterAnim  ,  int exitAnim )  ;



}
