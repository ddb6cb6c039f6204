package com.pribevel.corasproject.remote

/**
 * Paths below must stay relative with no leading slash so Retrofit resolves them under
 * BASE_API_URL, which ends in "/".
 */
class RemoteContract {
    companion object {
        const val BASE_API_URL = "https://go.projectapp.example/"
        /**
         * The Z is quoted literal text, so this pattern writes no offset; values are only correct
         * when the formatter runs in UTC.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val DEFAULT_PROJECT_ID = "my work"

        const val APP_ID_HEADER = "AppId"

        const val LOGIN_REFERER_KEY = "Referer"
        const val LOGIN_REFERER_VALUE = "https://prod.projectapp.example/Account/SignOut"

        const val USERNAME_PARAM = "username"
        const val PASSWORD_PARAM = "password"

        /**
         * The dollar sign is escaped so Kotlin keeps it literal instead of reading a string
         * template.
         */
        const val TASKS_SKIP_PARAM = "\$skip"
        const val TASKS_TAKE_PARAM = "\$top"
        const val TASKS_COUNT_ENABLED_PARAM = "\$count"
        const val TASKS_ORDER_BY_PARAM = "\$orderby"
        const val TASKS_FILTER_PARAM = "\$filter"

        const val CONNECTION_ID_PATH = "connectionId"
        const val TASKS_LIST_ID_PATH = "tasksListId"
        const val PROJECTS_LIST_ID_PATH = "projectsListId"
        const val MEMBERS_LIST_ID_PATH = "membersListId"
        const val TASK_ID_PATH = "taskId"
        const val PUSH_TOKEN_ID_PATH = "pushTokenId"

        const val TASK_SORT_TITLE = "Title"
        const val TASK_SORT_PROJECT = "Project/Title,Title"
        /**
         * Uses the same field name as TASK_STATUS; change both together.
         */
        const val TASK_SORT_STATUS = "TaskStatusR_1508195821838 desc"
        const val TASK_SORT_MODIFIED_DATE = "ModifiedDate desc"

        const val TASK_MODIFIED_DATE = "ModifiedDate"
        const val TASK_STATUS = "TaskStatusR_1508195821838"
        const val TASK_PROJECT = "Project"
        const val TASK_ASSIGNED_TO = "AssignedTo"

        /**
         * Compared as exact strings, so case and spacing matter.
         */
        const val STATUS_NOT_STARTED = "Not Started"
        const val STATUS_IN_PROGRESS  = "In Progress"
        const val STATUS_COMPLETED  = "Completed"

        const val LOGIN = "Account/Login"
        const val GET_CURRENT_USER = "odata/CurrentUser"
        /**
         * Ordering is already fixed in this path.
         */
        const val GET_PROJECTS = "odata/Connections('{connectionId}')/Lists('{projectsListId}')/ListItems?\$orderby=Title"
        const val GET_PROJECT_CONFIG = "odata/Applications?\$expand=AppConfig(\$select=AppId)"
        const val GET_CONNECTIONS = "odata/Connections"
        const val GET_LISTS = "odata/Connections('{connectionId}')/Lists"
        const val GET_TASK = "odata/Connections('{connectionId}')/Lists('{tasksListId}')/ListItems('{taskId}')"
        const val EDIT_TASK = "odata/Connections('{connectionId}')/Lists('{tasksListId}')/ListItems('{taskId}')"
        const val NEW_TASK = "odata/Connections('{connectionId}')/Lists('{tasksListId}')/ListItems"
        const val GET_TASKS = "odata/Connections('{connectionId}')/Lists('{tasksListId}')/ListItems"
        const val GET_MEMBERS = "odata/Connections('{connectionId}')/Lists('{membersListId}')/ListItems"
        const val GET_NOTIFICATIONS = "odata/Notifications?\$orderby=CreateDate desc"
        const val PUT_DELETE_NOTIFICATION_TOKENS = "odata/PushNotificationTokens('{pushTokenId}')"
        const val POST_NOTIFICATION_TOKENS = "odata/PushNotificationTokens"

        const val CREATE = "go/create"
    }
}
