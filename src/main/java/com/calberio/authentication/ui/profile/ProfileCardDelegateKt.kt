package com.calberio.authentication.ui.profile
