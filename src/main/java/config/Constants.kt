package config

import com.norvivel.zysx.App

object Constants {
    /** Authority of the app's FileProvider (shares downloaded and picked files). */
    val FILE_AUTHORITY: String
        get() = App.instance.packageName + ".fileprovider"
}
