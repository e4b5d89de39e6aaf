package com.calberio.model.authentication.data.user
